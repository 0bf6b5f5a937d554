/*
 * Holds user identifiers, an access token, an age limit and a counter of remaining time, and
 * converts them to and from structured data with a kotlinx.serialization serializer.
 * Deserialization collects elements into locals with a presence bit mask, then builds the object
 * through the mask constructor, where missing fields become null or 0. Serialization goes through
 * writeSelf, which skips fields still at those values unless the output's index check passes.
 * Unlike the first four fields, remainTime, saveTimeStamp and game are mutable. remainTime is
 * changed in place by setRemainTime and consumeTime, which also changes what equals and hashCode
 * return.
 */
package com.taptap.sdk.compilance.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class UserInfo {
    public static final Companion Companion = new Companion(null);
    /**
     * The first four fields are final and nullable. remainTime and saveTimeStamp are primitives
     * whose absent value is 0, and game is nullable and not final.
     */
    private final String code;
    private final String userId;
    private final Integer ageLimit;
    private final String accessToken;
    /**
     * Changed after construction by setRemainTime and consumeTime. Because equals and hashCode
     * read this field, an instance stored as a hash key lands in a different bucket once it
     * changes.
     */
    private int remainTime;
    private long saveTimeStamp;
    private String game;

    // Each bit of seenMask marks a field that was present in the decoded input.
    public UserInfo(int seenMask, String code, String userId, Integer ageLimit, String accessToken, int remainTime, long saveTimeStamp, String game, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 0x01 to 0x40 map, in order, to code, userId, ageLimit, accessToken, remainTime,
        // saveTimeStamp and game. A clear bit replaces the argument with null or 0. For example,
        // seenMask 0x31 keeps code, remainTime and saveTimeStamp and clears everything else.
        if ((seenMask & 1) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seenMask & 2) == 0) {
            this.userId = null;
        } else {
            this.userId = userId;
        }
        if ((seenMask & 4) == 0) {
            this.ageLimit = null;
        } else {
            this.ageLimit = ageLimit;
        }
        if ((seenMask & 8) == 0) {
            this.accessToken = null;
        } else {
            this.accessToken = accessToken;
        }
        if ((seenMask & 0x10) == 0) {
            this.remainTime = 0;
        } else {
            this.remainTime = remainTime;
        }
        if ((seenMask & 0x20) == 0) {
            this.saveTimeStamp = 0L;
        } else {
            this.saveTimeStamp = saveTimeStamp;
        }
        if ((seenMask & 0x40) == 0) {
            this.game = null;
        } else {
            this.game = game;
        }
    }

    /**
     * Emits the seven elements at indices 0 to 6 in descriptor order. Reference fields are written
     * through StringSerializer or IntSerializer when non-null. remainTime and saveTimeStamp are
     * written through encodeIntElement and encodeLongElement when non-zero. In every case a field
     * is also written when shouldEncodeElementDefault returns true for its index. So a UserInfo with remainTime 0 and a false check
     * omits that element, and decoding gives 0 back.
     */
    public static final void writeSelf(UserInfo userInfo, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(userInfo, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        if (output.shouldEncodeElementDefault(serialDesc, 0) || userInfo.code != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, userInfo.code);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || userInfo.userId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, userInfo.userId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || userInfo.ageLimit != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, userInfo.ageLimit);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || userInfo.accessToken != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, userInfo.accessToken);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || userInfo.remainTime != 0) {
            output.encodeIntElement(serialDesc, 4, userInfo.remainTime);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || userInfo.saveTimeStamp != 0L) {
            output.encodeLongElement(serialDesc, 5, userInfo.saveTimeStamp);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || userInfo.game != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, userInfo.game);
        }
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final int getRemainTime() {
        return this.remainTime;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Returns true only when ageLimit is exactly 18 or exactly 110; any other value, including
     * null, yields false. Traced: 18 sets matches and returns the initial true. 110 fails the
     * first test, passes the second and keeps adult true. 16 fails both tests, so adult
     * is cleared to false.
     */
    public final boolean isAdult() {
        boolean matches;
        Integer limit = this.ageLimit;
        boolean adult = true;
        boolean result = adult;
        if (limit != null) {
            matches = limit == 18;
        } else {
            matches = false;
        }
        if (!matches) {
            limit = this.ageLimit;
            matches = limit != null ? limit == 110 ? adult : false : false;
            if (!matches) {
                adult = false;
            }
            result = adult;
        }
        return result;
    }

    /**
     * Plain assignment with no lock and no clamping, so a negative value is stored as given.
     */
    public final void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * Subtracts under the instance lock and clamps at 0, so this method never leaves remainTime
     * below 0. For example, 30 minus 50 gives -20, which is stored as 0.
     */
    public final synchronized void consumeTime(int amount) {
        this.remainTime -= amount;
        if (this.remainTime < 0) {
            this.remainTime = 0;
        }
    }

    /**
     * Stores every argument exactly as given; no value is replaced by a default here.
     */
    public UserInfo(String code, String userId, Integer ageLimit, String accessToken, int remainTime, long saveTimeStamp, String game) {
        this.code = code;
        this.userId = userId;
        this.ageLimit = ageLimit;
        this.accessToken = accessToken;
        this.remainTime = remainTime;
        this.saveTimeStamp = saveTimeStamp;
        this.game = game;
    }

    /**
     * Defaults-mask constructor where a set bit means "use the default", the reverse of the
     * seenMask constructor. With defaultsMask 0x40 the game argument is dropped and null is passed
     * instead, while the other six arguments go through unchanged. The marker parameter is never
     * read.
     */
    public /* synthetic */ UserInfo(String code, String userId, Integer ageLimit, String accessToken, int remainTime, long saveTimeStamp, String game, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : code, (defaultsMask & 2) != 0 ? null : userId, (defaultsMask & 4) != 0 ? null : ageLimit, (defaultsMask & 8) != 0 ? null : accessToken, (defaultsMask & 0x10) != 0 ? 0 : remainTime, (defaultsMask & 0x20) != 0 ? 0L : saveTimeStamp, (defaultsMask & 0x40) != 0 ? null : game);
    }

    public UserInfo(String code, String userId, Integer ageLimit, String accessToken) {
        this(code, userId, ageLimit, accessToken, 0, 0L, null, 0x70, null);
    }

    /**
     * Compares all seven fields in declaration order, including the mutable remainTime and
     * saveTimeStamp, and returns false at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo)other;
        if (!Intrinsics.areEqual(this.code, userInfo.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, userInfo.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageLimit, userInfo.ageLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, userInfo.accessToken)) {
            return false;
        }
        if (this.remainTime != userInfo.remainTime) {
            return false;
        }
        if (this.saveTimeStamp != userInfo.saveTimeStamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, userInfo.game)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the seven field hashes with multiplier 31, counting nulls as 0. remainTime contributes
     * its own int value and saveTimeStamp contributes Long.hashCode. An instance with every field
     * null or 0 hashes to 0. With only remainTime set to 1 the result is 961, because two more *31
     * steps follow it.
     */
    @Override
    public int hashCode() {
        String code = this.code;
        int gameHash = 0;
        int hash = code == null ? 0 : code.hashCode();
        String userId = this.userId;
        hash = (hash * 31 + (userId == null ? 0 : userId.hashCode())) * 31;
        Integer ageLimit = this.ageLimit;
        hash = (hash + (ageLimit == null ? 0 : ageLimit.hashCode())) * 31;
        String accessToken = this.accessToken;
        int result = (hash + (accessToken == null ? 0 : accessToken.hashCode())) * 31;
        result = (result + this.remainTime) * 31;
        result = (result + Long.hashCode(this.saveTimeStamp)) * 31;
        String game = this.game;
        if (game != null) {
            gameHash = game.hashCode();
        }
        result += gameHash;
        return result;
    }

    @Override
    public String toString() {
        return "UserInfo(code=" + this.code + ", userId=" + this.userId + ", ageLimit=" + this.ageLimit + ", remainTime=" + this.remainTime + ", saveTimeStamp=" + this.saveTimeStamp + ", game=" + this.game + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Shared serializer for UserInfo. The static block creates INSTANCE first, then the
     * seven-element descriptor that refers to it.
     */
    public static final class $serializer
    implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer instance;
            instance = new $serializer();
            INSTANCE = instance;
            // Every element is optional, so any subset may appear in the input, and the addElement
            // order fixes indices 0 to 6. The element names mix styles: user_id and access_token
            // differ from their field names, while ageLimit, remainTime and saveTimeStamp keep
            // them.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.bean.UserInfo", instance, 7);
            pluginDescriptor.addElement("code", true);
            pluginDescriptor.addElement("user_id", true);
            pluginDescriptor.addElement("ageLimit", true);
            pluginDescriptor.addElement("access_token", true);
            pluginDescriptor.addElement("remainTime", true);
            pluginDescriptor.addElement("saveTimeStamp", true);
            pluginDescriptor.addElement("game", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element index. remainTime and saveTimeStamp use IntSerializer and
            // LongSerializer directly, matching their primitive fields, while the other five go
            // through BuiltinSerializersKt.getNullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Primitive locals start at 0, so a missing element still yields 0 even before the
         * constructor applies the mask. When decodeSequentially() is true, the seven elements are
         * read in index order and seenMask becomes 127 (all seven bits). Otherwise indices come
         * from decodeElementIndex until it yields DECODE_DONE.
         */
        @Override
        public UserInfo deserialize(Decoder decoder) {
            int remainTime = 0;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            int seenMask = 0;
            Object ageLimit = null;
            long saveTimeStamp = 0L;
            Object accessToken = null;
            Object game = null;
            Object userId = null;
            Object code = null;
            boolean reading = true;
            if (structure.decodeSequentially()) {
                code = structure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, null);
                userId = structure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
                ageLimit = structure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, null);
                accessToken = structure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, null);
                remainTime = structure.decodeIntElement(serialDescriptor, 4);
                saveTimeStamp = structure.decodeLongElement(serialDescriptor, 5);
                game = structure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, null);
                seenMask = 127;
            } else {
                while (reading) {
                    int index = structure.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // An index other than DECODE_DONE or 0 to 6 throws UnknownFieldException,
                        // which abandons the object and skips the closing call at the end.
                        default: {
                            throw new UnknownFieldException(index);
                        }
                        case 6: {
                            game = structure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, game);
                            seenMask |= 0x40;
                            break;
                        }
                        case 5: {
                            // Primitive elements are read through decodeLongElement and
                            // decodeIntElement with no previous value passed in, so a repeated
                            // index simply replaces the earlier number.
                            saveTimeStamp = structure.decodeLongElement(serialDescriptor, 5);
                            seenMask |= 0x20;
                            break;
                        }
                        case 4: {
                            remainTime = structure.decodeIntElement(serialDescriptor, 4);
                            seenMask |= 0x10;
                            break;
                        }
                        case 3: {
                            accessToken = structure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, accessToken);
                            seenMask |= 8;
                            break;
                        }
                        case 2: {
                            ageLimit = structure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, ageLimit);
                            seenMask |= 4;
                            break;
                        }
                        case 1: {
                            userId = structure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, userId);
                            seenMask |= 2;
                            break;
                        }
                        case 0: {
                            code = structure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, code);
                            seenMask |= 1;
                            break;
                        }
                        // Clearing the flag ends the loop after this pass; apart from the
                        // exception, this is the only way out.
                        case CompositeDecoder.DECODE_DONE: {
                            reading = false;
                        }
                    }
                }
            }
            // Reached only after either branch finishes normally, and it must come before the
            // object is built.
            structure.endStructure(serialDescriptor);
            return new UserInfo(seenMask, (String)code, (String)userId, (Integer)ageLimit, (String)accessToken, remainTime, saveTimeStamp, (String)game, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Wraps writeSelf between opening and closing an output for the same descriptor; no
         * element may be written outside that pair.
         */
        public void serialize(Encoder encoder, UserInfo userInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(userInfo, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            UserInfo.writeSelf(userInfo, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (UserInfo)value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

}

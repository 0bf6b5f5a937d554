/*
 * Holds four parts of a user's configuration (realNameState, zenvaRio, ageCheckResult and
 * local), all immutable and all nullable, and converts them to and from structured data with a
 * kotlinx.serialization serializer. On decode, $serializer reads elements in any order into locals
 * and records in a bit mask which ones appeared. It then builds the object through the mask
 * constructor, where an unset bit forces null. On encode, serialize opens an output and hands it
 * to writeSelf, which emits each field at the same element index the descriptor assigns.
 * Companion.serializer exposes the single shared serializer instance.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@kotlinx.serialization.Serializable
public final class UserAntiConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * All four fields are final and nullable. The only constructor shown is the mask constructor,
     * so a field missing from the input stays null, and null is also the value writeSelf treats as
     * absent.
     */
    private final UserState realNameState;
    private final AntiPolicy zenvaRio;
    private final AgeCheckResult ageCheckResult;
    private final Local local;

    /**
     * Emits the fields at element indices 0 to 3, which must stay in the same order as the
     * addElement calls in $serializer. A field is written when shouldEncodeElementDefault returns
     * true for its index or the field is non-null. So with a null field and a false check nothing is emitted for that
     * index, and decoding the result leaves that field null again.
     */
    public static final void writeSelf(UserAntiConfig userAntiConfig, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(userAntiConfig, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        if (output.shouldEncodeElementDefault(serialDesc, 0) || userAntiConfig.realNameState != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, UserState.$serializer.INSTANCE, userAntiConfig.realNameState);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || userAntiConfig.zenvaRio != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, AntiPolicy.$serializer.INSTANCE, userAntiConfig.zenvaRio);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || userAntiConfig.ageCheckResult != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, AgeCheckResult.$serializer.INSTANCE, userAntiConfig.ageCheckResult);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || userAntiConfig.local != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, Local.$serializer.INSTANCE, userAntiConfig.local);
        }
    }

    /**
     * Backed by the element named content_rating_check in serialized form, not by a name matching
     * this getter.
     */
    public final AgeCheckResult getAgeCheckResult() {
        return this.ageCheckResult;
    }

    /**
     * Returns the zenvaRio field, which is stored under the element name anti_addiction.
     */
    public final AntiPolicy getAntiPolicy() {
        return this.zenvaRio;
    }

    public final Local getLocal() {
        return this.local;
    }

    public final UserState getRealNameState() {
        return this.realNameState;
    }

    // Each bit of seenMask marks a field that was present in the decoded input.
    public UserAntiConfig(int seenMask, UserState userState, AntiPolicy zenvaRio, AgeCheckResult ageCheckResult, Local local, SerializationConstructorMarker serializationConstructorMarker) {
        // A clear bit forces null even when a non-null argument is passed, so a caller must set
        // the bit for every value it wants kept. For example, seenMask 5 (binary 0101) keeps
        // realNameState and ageCheckResult and nulls zenvaRio and local.
        if ((seenMask & 1) == 0) {
            this.realNameState = null;
        } else {
            this.realNameState = userState;
        }
        if ((seenMask & 2) == 0) {
            this.zenvaRio = null;
        } else {
            this.zenvaRio = zenvaRio;
        }
        if ((seenMask & 4) == 0) {
            this.ageCheckResult = null;
        } else {
            this.ageCheckResult = ageCheckResult;
        }
        if ((seenMask & 8) == 0) {
            this.local = null;
        } else {
            this.local = local;
        }
    }

    /**
     * Compares the four fields pairwise in declaration order and returns false at the first one
     * that differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserAntiConfig)) {
            return false;
        }
        UserAntiConfig userAntiConfig = (UserAntiConfig)other;
        if (!Intrinsics.areEqual(this.realNameState, userAntiConfig.realNameState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zenvaRio, userAntiConfig.zenvaRio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageCheckResult, userAntiConfig.ageCheckResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.local, userAntiConfig.local)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the four field hashes with multiplier 31, counting a null field as 0, so the result is
     * ((h0*31 + h1)*31 + h2)*31 + h3. With only realNameState hashing to 1 the result is 31*31*31
     * = 29791, and with all fields null it is 0.
     */
    @Override
    public int hashCode() {
        UserState userState = this.realNameState;
        int localHash = 0;
        int result = userState == null ? 0 : userState.hashCode();
        AntiPolicy antiPolicy = this.zenvaRio;
        result = (result * 31 + (antiPolicy == null ? 0 : antiPolicy.hashCode())) * 31;
        AgeCheckResult ageCheckResult = this.ageCheckResult;
        result = (result + (ageCheckResult == null ? 0 : ageCheckResult.hashCode())) * 31;
        Local local = this.local;
        if (local != null) {
            localHash = local.hashCode();
        }
        result += localHash;
        return result;
    }

    @Override
    public String toString() {
        return "UserAntiConfig(realNameState=" + this.realNameState + ", zenvaRio=" + this.zenvaRio + ", ageCheckResult=" + this.ageCheckResult + ", local=" + this.local + ")";
    }

    /**
     * Gives callers the shared serializer. The constructor that takes a marker ignores it and
     * delegates to the private one.
     */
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
     * Single shared serializer, built once in the static block. INSTANCE is assigned before the
     * descriptor is created because the descriptor is constructed with a reference to it.
     */
    public static final class $serializer
    implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer instance;
            instance = new $serializer();
            INSTANCE = instance;
            // Four elements, each added as optional, so input that omits any of them still
            // decodes. The addElement order fixes the indices 0 to 3 used by writeSelf and
            // deserialize.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.bean.UserAntiConfig", instance, 4);
            pluginDescriptor.addElement("real_name", true);
            pluginDescriptor.addElement("anti_addiction", true);
            pluginDescriptor.addElement("content_rating_check", true);
            pluginDescriptor.addElement("local", true);
            descriptor = pluginDescriptor;
        }

        public $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // One entry per element index, in descriptor order. Every child serializer is passed
            // through BuiltinSerializersKt.getNullable before use.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(UserState.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(AntiPolicy.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(AgeCheckResult.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Local.$serializer.INSTANCE)};
        }

        /**
         * Decodes into four locals plus a bit mask and hands both to the mask constructor. When
         * decodeSequentially() is true, all four elements are read in index order and the mask is
         * set to 15 (binary 1111). Otherwise elements are read in whatever order
         * decodeElementIndex yields indices, until it yields DECODE_DONE.
         */
        @Override
        public UserAntiConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            Object realNameState = null;
            Object zenvaRio = null;
            Object ageCheckResult = null;
            Object local = null;
            int seenMask = 0;
            int reading = 1;
            if (structure.decodeSequentially()) {
                realNameState = structure.decodeNullableSerializableElement(serialDescriptor, 0, UserState.$serializer.INSTANCE, null);
                zenvaRio = structure.decodeNullableSerializableElement(serialDescriptor, 1, AntiPolicy.$serializer.INSTANCE, null);
                ageCheckResult = structure.decodeNullableSerializableElement(serialDescriptor, 2, AgeCheckResult.$serializer.INSTANCE, null);
                local = structure.decodeNullableSerializableElement(serialDescriptor, 3, Local.$serializer.INSTANCE, null);
                seenMask = 15;
            } else {
                while (reading != 0) {
                    int index = structure.decodeElementIndex(serialDescriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        // Any index other than DECODE_DONE or 0 to 3 aborts decoding by throwing
                                        // UnknownFieldException with that index, so the closing call below is never
                                        // reached.
                                        throw new UnknownFieldException(index);
                                    }
                                    // Each branch stores its value and sets its bit (8, 4, 2, 1
                                    // for indices 3 to 0). The current local is passed in as the
                                    // last argument, and a repeated index overwrites the local
                                    // with the later result.
                                    local = structure.decodeNullableSerializableElement(serialDescriptor, 3, Local.$serializer.INSTANCE, local);
                                    seenMask |= 8;
                                    continue;
                                }
                                ageCheckResult = structure.decodeNullableSerializableElement(serialDescriptor, 2, AgeCheckResult.$serializer.INSTANCE, ageCheckResult);
                                seenMask |= 4;
                                continue;
                            }
                            zenvaRio = structure.decodeNullableSerializableElement(serialDescriptor, 1, AntiPolicy.$serializer.INSTANCE, zenvaRio);
                            seenMask |= 2;
                            continue;
                        }
                        realNameState = structure.decodeNullableSerializableElement(serialDescriptor, 0, UserState.$serializer.INSTANCE, realNameState);
                        seenMask |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            // Runs after either branch finishes normally, pairing with beginStructure above, and before
            // the object is built.
            structure.endStructure(serialDescriptor);
            return new UserAntiConfig(seenMask, (UserState)realNameState, (AntiPolicy)zenvaRio, (AgeCheckResult)ageCheckResult, (Local)local, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Opens an output for the descriptor, lets writeSelf emit the fields, then closes with the
         * same descriptor. Fields must be written only between these two calls.
         */
        public void serialize(Encoder encoder, UserAntiConfig userAntiConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(userAntiConfig, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            UserAntiConfig.writeSelf(userAntiConfig, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (UserAntiConfig)value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

}

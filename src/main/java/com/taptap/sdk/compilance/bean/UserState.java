/*
 * Holds an age limit and an adult flag and converts them to and from structured data with a
 * kotlinx.serialization serializer. Unlike the types that embed it, missing elements decode to 0
 * and false rather than null. writeSelf in turn skips values equal to those defaults, so a round
 * trip reproduces them. UserAntiConfig carries one of these as its real_name element.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class UserState {
    public static final Companion Companion = new Companion(null);
    /**
     * Both fields are boxed. The mask constructor fills in 0 and FALSE for missing elements, so a
     * null here comes only from an element that was present and decoded as null.
     */
    private final Integer ageLimit;
    private final Boolean isAdult;

    public static final void writeSelf(UserState userState, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(userState, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // ageLimit is written when it is null or non-zero, so only an exact 0 can be skipped. A
        // null is emitted rather than dropped, which keeps it apart from a missing element that
        // would decode as 0.
        Integer ageLimit = userState.ageLimit;
        // Fields equal to their defaults (0 and false) are skipped unless the format asks for them.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || ageLimit == null || ageLimit != 0) {
            output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, userState.ageLimit);
        }
        // isAdult follows the same rule against Boolean.FALSE: true and null are written, and
        // false is skipped unless the index check passes.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(userState.isAdult, Boolean.FALSE)) {
            output.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, userState.isAdult);
        }
    }

    public final Integer getAgeLimit() {
        return this.ageLimit;
    }

    /**
     * Returns the isAdult field, which may be null.
     */
    public final Boolean getAdult() {
        return this.isAdult;
    }

    // Each bit of seenMask marks a field that was present in the decoded input.
    public UserState(int seenMask, Integer ageLimit, Boolean isAdult, SerializationConstructorMarker serializationConstructorMarker) {
        // A missing age_limit becomes 0 and a missing is_adult becomes FALSE. For example, input
        // with only age_limit 12 gives seenMask 1, which yields ageLimit 12 and isAdult FALSE.
        this.ageLimit = (seenMask & 1) == 0 ? Integer.valueOf(0) : ageLimit;
        if ((seenMask & 2) == 0) {
            this.isAdult = Boolean.FALSE;
        } else {
            this.isAdult = isAdult;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserState)) {
            return false;
        }
        UserState userState = (UserState)other;
        if (!Intrinsics.areEqual(this.ageLimit, userState.ageLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdult, userState.isAdult)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two hashes as h(ageLimit)*31 + h(isAdult), counting nulls as 0; for ageLimit 0
     * and a null isAdult this is 0.
     */
    @Override
    public int hashCode() {
        Integer ageLimit = this.ageLimit;
        int result = ageLimit == null ? 0 : ageLimit.hashCode();
        Boolean isAdult = this.isAdult;
        result = result * 31 + (isAdult == null ? 0 : isAdult.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "UserState(ageLimit=" + this.ageLimit + ", isAdult=" + this.isAdult + ")";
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

    public static final class $serializer
    implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer instance;
            instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.bean.UserState", instance, 2);
            pluginDescriptor.addElement("age_limit", true);
            pluginDescriptor.addElement("is_adult", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
        }

        /**
         * When decodeSequentially() is true, reads both elements in order and sets seenMask to 3.
         * Otherwise it loops on decodeElementIndex, setting bit 1 for index 0 and bit 2 for index 1,
         * until DECODE_DONE. Any other index throws UnknownFieldException before the structure is closed.
         */
        @Override
        public UserState deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            int reading = 1;
            Object ageLimit = null;
            Object isAdult = null;
            int seenMask = 0;
            if (structure.decodeSequentially()) {
                ageLimit = structure.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, null);
                isAdult = structure.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, null);
                seenMask = 3;
            } else {
                while (reading != 0) {
                    int index = structure.decodeElementIndex(serialDescriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            isAdult = structure.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, isAdult);
                            seenMask |= 2;
                            continue;
                        }
                        ageLimit = structure.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, ageLimit);
                        seenMask |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            // Runs only after a normal finish; the mask constructor then supplies the defaults for
            // any element that was not seen.
            structure.endStructure(serialDescriptor);
            return new UserState(seenMask, (Integer)ageLimit, (Boolean)isAdult, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Opens an output, delegates to writeSelf, and closes with the same descriptor; writeSelf
         * must run between those two calls.
         */
        public void serialize(Encoder encoder, UserState userState) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(userState, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            UserState.writeSelf(userState, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (UserState)value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

}

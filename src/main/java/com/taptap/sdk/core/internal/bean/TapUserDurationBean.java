/*
 * Pairs a user id with a duration, stored as the entries of TapPlayGameDurationBean's user list,
 * and carries the kotlinx.serialization serializer for that pair. userId is required: the
 * descriptor marks it non-optional, writeSelf always writes it, and the bitmask constructor throws
 * the library's missing-field error when it was not read. duration defaults to 0. It is left out
 * of the output when 0 unless the format asks for defaults, and the setter can change it. Equality
 * and hash cover both fields.
 */
package com.taptap.sdk.core.internal.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class TapUserDurationBean {
    public static final Companion Companion = new Companion(null);
    /**
     * Defaults to 0 when absent from input; mutable through setDuration.
     */
    private long duration;
    /**
     * Never null after construction: the public constructor checks for null and the bitmask
     * constructor throws first if the id was not read.
     */
    private String userId;

    public TapUserDurationBean(int seen, String userId, long duration, SerializationConstructorMarker marker) {
        // Bit 0 of seen marks that userId was read; 1 is the mask of required elements. For
        // example, seen = 2 (duration only) fails here before any field is set.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.userId = userId;
        // A clear bit 1 means duration was absent, so the default 0 is stored in place of the
        // decoder's placeholder.
        if ((seen & 2) == 0) {
            this.duration = 0;
        } else {
            this.duration = duration;
        }
    }

    public static final void writeSelf(TapUserDurationBean self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Written unconditionally because the element is required; a decoder would reject a record
        // without it.
        output.encodeStringElement(serialDesc, 0, self.userId);
        // A value of 0 is the default and is skipped unless the encoder wants defaults; reading it
        // back restores 0.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.duration != 0) {
            output.encodeLongElement(serialDesc, 1, self.duration);
        }
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Rejects a null userId, so hashCode can call userId.hashCode() without a null check.
     */
    public TapUserDurationBean(String userId, long duration) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapUserDurationBean)) {
            return false;
        }
        TapUserDurationBean tapUserDurationBean = (TapUserDurationBean) other;
        if (!Intrinsics.areEqual(this.userId, tapUserDurationBean.userId)) {
            return false;
        }
        if (this.duration == tapUserDurationBean.duration) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, userId "a" (hash 97) and duration 5 give 97 * 31 + 5 = 3012.
        return (this.userId.hashCode() * 31) + Long.hashCode(this.duration);
    }

    @Override
    public String toString() {
        return "TapUserDurationBean(userId=" + this.userId + ", duration=" + this.duration + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<TapUserDurationBean> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<TapUserDurationBean> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Order matches the element indices: userId as a plain string, then duration as a
            // long.
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public TapUserDurationBean deserialize(Decoder decoder) {
            String userId;
            int seen;
            long duration;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Sequential formats supply both elements in order, so both presence bits are set at
            // once.
            if (input.decodeSequentially()) {
                userId = input.decodeStringElement(descriptor, 0);
                duration = input.decodeLongElement(descriptor, 1);
                seen = 3;
            } else {
                // Placeholders; if index 0 never appears, the constructor throws, so this null is
                // never stored.
                userId = null;
                duration = 0;
                boolean reading = true;
                seen = 0;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        // A repeated key overwrites the earlier value, and the bit stays set.
                        userId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        duration = input.decodeLongElement(descriptor, 1);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // Validation of the required id happens inside this constructor, after the structure
            // is closed.
            return new TapUserDurationBean(seen, userId, duration, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.internal.GeneratedSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TapUserDurationBean value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TapUserDurationBean.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.core.internal.bean.TapUserDurationBean", serializer, 2);
            // false makes userId required, which the constructor's bit-0 check enforces on decode;
            // duration, passed true, may be absent.
            serialDescriptor.addElement("userId", false);
            serialDescriptor.addElement("duration", true);
            descriptor = serialDescriptor;
        }
    }
}

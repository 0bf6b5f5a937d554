/*
 * The local part of a user's anti-addiction config: the time range in which a minor may play,
 * checked on the device. Its one element is optional and defaults to null.
 */
package com.taptap.sdk.compilance.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Equality, hashing and printing all go by timeRange alone.
 */
public final class Local {
    /**
     * Reached through Local.Companion.serializer(), which hands out the single $serializer.
     */
    public static final Local.Companion Companion = new Local.Companion(null);
    private final TimeRangeConfig timeRange;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker only tells this overload apart from the private constructor; the field above
         * passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return Local.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final Local.$serializer INSTANCE = new Local.$serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The serial name is the class's full name and there is one element, so only index 0
            // is known.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.bean.Local", INSTANCE, 1);
            // The true marks the element optional: a missing time_range key is no error and leaves
            // the range null.
            builder.addElement("time_range", true);
            descriptor = builder;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // getNullable lets the element be a JSON null as well as an object.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(TimeRangeConfig.$serializer.INSTANCE)};
        }

        @Override
        public Local deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Object timeRange = null;
            // In sequential mode the format supplies elements in order, so element 0 is read once
            // with no earlier value.
            if (composite.decodeSequentially()) {
                timeRange = composite.decodeNullableSerializableElement(descriptor, 0, TimeRangeConfig.$serializer.INSTANCE, null);
            } else {
                while (true) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    } else if (index == 0) {
                        // The range read so far is passed as the previous value, so a repeated key
                        // is read again and the last one is kept.
                        timeRange = composite.decodeNullableSerializableElement(descriptor, 0, TimeRangeConfig.$serializer.INSTANCE, timeRange);
                    } else {
                        // Any index other than 0 or DECODE_DONE throws.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // An absent key and an explicit null both give a null range, which is the default, so
            // no presence mask is needed.
            return new Local((TimeRangeConfig) timeRange);
        }

        public void serialize(Encoder encoder, Local value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Local.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Local) value);
        }
    }

    public Local(TimeRangeConfig timeRange) {
        this.timeRange = timeRange;
    }

    public final TimeRangeConfig getTimeRange() {
        return this.timeRange;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Local && Intrinsics.areEqual(this.timeRange, ((Local) other).timeRange));
    }

    @Override
    public int hashCode() {
        // A null range hashes to 0, in step with equals treating two null ranges as equal.
        return this.timeRange == null ? 0 : this.timeRange.hashCode();
    }

    @Override
    public String toString() {
        return "Local(timeRange=" + this.timeRange + ')';
    }

    public static final void writeSelf(Local self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // A null range is written only when the encoder asks for defaults; otherwise the key is
        // left out, and reading it back still gives null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.timeRange != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, TimeRangeConfig.$serializer.INSTANCE, self.timeRange);
        }
    }
}

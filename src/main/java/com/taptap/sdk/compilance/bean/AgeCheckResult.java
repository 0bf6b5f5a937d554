/*
 * Holds a single boolean, allow, and converts it to and from kotlinx.serialization formats under
 * the key "allow". The nested $serializer reads the field into a local and a seen bitmask, then
 * passes both to the seen-aware constructor, which uses false when the key was absent. Writing
 * goes through writeSelf, which leaves allow out when it is false unless the format asks for
 * defaults. Companion.serializer() returns the single $serializer instance, so callers get the
 * serializer from there.
 */
package com.taptap.sdk.compilance.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class AgeCheckResult {
    /**
     * 是否允许游戏
     */
    private final boolean allow;

    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared before the static block, which passes INSTANCE to the descriptor; in the other
         * order the descriptor would receive null.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                    "com.taptap.sdk.compilance.bean.AgeCheckResult",
                    INSTANCE, 1);
            // The true flag marks allow as optional, so input without the key still decodes and
            // the constructor fills in false.
            serialDesc.addElement("allow", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Index 0 of this array lines up with the allow element at index 0 of the descriptor.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public AgeCheckResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // allow starts at false and seen0 at 0, so an absent key leaves bit 0 clear.
            boolean allow = false;
            int seen0 = 0;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the format guarantees that elements arrive in descriptor order, the one element
            // is read directly and marked seen, with no index loop.
            if (input.decodeSequentially()) {
                allow = input.decodeBooleanElement(descriptor, 0);
                seen0 = 1;
            } else {
                boolean reading = true;
                while (reading) {
                    // Any index other than DECODE_DONE or 0 throws UnknownFieldException. If "allow"
                    // appears twice, the last value wins.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // 解码结束
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            allow = input.decodeBooleanElement(descriptor, 0);
                            seen0 |= 1;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure must follow the last element read so the decoder can close the object,
            // for example by consuming the closing brace in JSON.
            input.endStructure(descriptor);
            // seen0 lets the constructor tell an absent key from an explicit false, though both
            // end as false here.
            return new AgeCheckResult(seen0, allow, null);
        }

        /**
         * writeSelf runs between beginStructure and endStructure, so the output is one object
         * holding at most the allow field.
         */
        public void serialize(Encoder encoder, AgeCheckResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            AgeCheckResult.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Adapts the untyped interface method to the typed overload; a value of any other type
            // fails with ClassCastException at the cast.
            serialize(encoder, (AgeCheckResult) value);
        }
    }

    public static final AgeCheckResultCompanion Companion = new AgeCheckResultCompanion(null);

    public static final class AgeCheckResultCompanion {
        private AgeCheckResultCompanion() {
        }

        /**
         * marker is ignored; it only gives this constructor a signature distinct from the private
         * no-argument one.
         */
        public AgeCheckResultCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * 反序列化用构造器，seen 标记已读取的字段
     */
    public AgeCheckResult(int seen, boolean allow, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 of seen is set only when allow was decoded; seen 0 gives false whatever the allow
        // argument holds.
        if ((seen & 1) == 0) {
            this.allow = false;
        } else {
            this.allow = allow;
        }
    }

    public static final void writeSelf(AgeCheckResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // false is skipped unless the format encodes defaults, so such an instance is written as
        // an empty object, and decoding that restores false through the absent-key path.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.allow) {
            output.encodeBooleanElement(serialDesc, 0, self.allow);
        }
    }

    public final boolean getAllow() {
        return allow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AgeCheckResult)) return false;

        AgeCheckResult that = (AgeCheckResult) other;

        return allow == that.allow;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, which stays consistent with equals comparing only allow.
        return (allow ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AgeCheckResult(allow=" + allow + ')';
    }
}

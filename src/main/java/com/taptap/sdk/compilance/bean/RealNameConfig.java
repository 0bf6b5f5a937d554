/*
 * The global real-name configuration: whether manual verification is offered, and the texts of
 * the real-name dialogs. Both elements are optional and default to null; writeSelf leaves out a
 * null unless the encoder asks for defaults.
 */
package com.taptap.sdk.compilance.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@kotlinx.serialization.Serializable
public final class RealNameConfig {
    /**
     * Exposes serializer(), which returns the single $serializer instance.
     */
    public static final RealNameConfig.Companion Companion = new RealNameConfig.Companion(null);
    /**
     * A boxed Boolean, so a missing flag stays null instead of turning false.
     */
    private final Boolean manualAuthEnable;
    /**
     * The nested dialog texts, decoded by RealNameText's serializer; null when absent.
     */
    private final RealNameText realNameText;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker only picks this overload; the field above passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return RealNameConfig.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        /**
         * Shared by every read and write, while the descriptor below is static and built once.
         */
        public static final RealNameConfig.$serializer INSTANCE = new RealNameConfig.$serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Index 0 is manualAuthEnable and index 1 is realNameText.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.bean.RealNameConfig", INSTANCE, 2);
            // Both elements are marked optional, so an empty object {} decodes with both fields
            // null.
            builder.addElement("manual_auth_enable", true);
            builder.addElement("real_name_text", true);
            descriptor = builder;
        }

        /**
         * Instances made through this constructor share the static descriptor.
         */
        public $serializer() {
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
            // The serializers are in index order, each wrapped nullable so a JSON null is
            // accepted. The nested object is read by RealNameText's own serializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(RealNameText.$serializer.INSTANCE)};
        }

        @Override
        public RealNameConfig deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Object manualAuthEnable = null;
            Object realNameText = null;
            // Sequential mode reads element 0 and then element 1, each exactly once and with no
            // earlier value.
            if (composite.decodeSequentially()) {
                manualAuthEnable = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, null);
                realNameText = composite.decodeNullableSerializableElement(descriptor, 1, RealNameText.$serializer.INSTANCE, null);
            } else {
                while (true) {
                    // Otherwise keys can come in any order, and the decoder names each element
                    // until DECODE_DONE.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    } else if (index == 0) {
                        // The value read so far is passed along, so when a key repeats the last
                        // occurrence is kept.
                        manualAuthEnable = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, manualAuthEnable);
                    } else if (index == 1) {
                        realNameText = composite.decodeNullableSerializableElement(descriptor, 1, RealNameText.$serializer.INSTANCE, realNameText);
                    } else {
                        // Any index other than 0, 1 or DECODE_DONE throws.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the object after the last key, before the result is built.
            composite.endStructure(descriptor);
            // Both defaults are null, so an absent element and a decoded null are the same.
            return new RealNameConfig((Boolean) manualAuthEnable, (RealNameText) realNameText);
        }

        public void serialize(Encoder encoder, RealNameConfig value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The fields are written in writeSelf, between beginStructure and endStructure.
            RealNameConfig.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The untyped override casts, so a value of another type throws ClassCastException.
            serialize(encoder, (RealNameConfig) value);
        }
    }

    public RealNameConfig(Boolean manualAuthEnable, RealNameText realNameText) {
        this.manualAuthEnable = manualAuthEnable;
        this.realNameText = realNameText;
    }

    /**
     * Returns null, not false, when the flag was absent or null.
     */
    public final Boolean getManualAuthEnable() {
        return this.manualAuthEnable;
    }

    public final RealNameText getRealNameText() {
        return this.realNameText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RealNameConfig)) {
            return false;
        }
        RealNameConfig config = (RealNameConfig) other;
        // The nested texts are compared through RealNameText's own equals.
        return Intrinsics.areEqual(this.manualAuthEnable, config.manualAuthEnable) && Intrinsics.areEqual(this.realNameText, config.realNameText);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false, and null counts 0; for example,
        // true with no texts hashes to 1231 * 31 = 38161.
        int result = this.manualAuthEnable == null ? 0 : this.manualAuthEnable.hashCode();
        return result * 31 + (this.realNameText == null ? 0 : this.realNameText.hashCode());
    }

    @Override
    public String toString() {
        return "RealNameConfig(manualAuthEnable=" + this.manualAuthEnable + ", realNameText=" + this.realNameText + ')';
    }

    public static final void writeSelf(RealNameConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // With defaults off, RealNameConfig(null, null) encodes as {}; with them on, both keys are
        // written with null values.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.manualAuthEnable != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, self.manualAuthEnable);
        }
        // A non-null RealNameText is always written, as a nested object.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.realNameText != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, RealNameText.$serializer.INSTANCE, self.realNameText);
        }
    }
}

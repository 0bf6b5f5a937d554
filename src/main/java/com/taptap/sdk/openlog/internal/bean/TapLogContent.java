/*
 * Holds one key/value string pair inside a TapLog's content list, and carries its own
 * kotlinx.serialization serializer. Both elements are optional: on decode, a missing key becomes
 * the empty string and a missing value becomes null. On encode, writeSelf skips each element that
 * equals its default unless the encoder asks for defaults. Decoding records presence in a two-bit
 * mask and passes it to the mask-taking constructor, which applies the defaults. No element here
 * is required, so no missing-field error can arise.
 */
package com.taptap.sdk.openlog.internal.bean;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;


public final class TapLogContent implements Serializable {

    public static final Companion Companion = new Companion(null);

    /**
     * hashCode calls key.hashCode() without a null check, so key must not be null.
     */
    private String key;

    /**
     * Nullable: it is encoded through the nullable string serializer and hashes as 0 when null.
     */
    private String value;

    public TapLogContent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    // Used by the serializer; bit 0 of seen marks key, bit 1 marks value as decoded.
    public TapLogContent(int seen, String key, String value, SerializationConstructorMarker serializationConstructorMarker) {
        // When bit 0 is clear, the key falls back to the empty string instead of the null local
        // from deserialize, and no error is raised.
        this.key = (seen & 1) == 0 ? "" : key;
        // An absent value stays null, the same default that writeSelf treats as omittable.
        if ((seen & 2) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
    }

    public static final void writeSelf(TapLogContent tapLogContent, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        // A key equal to the empty string is the default and is skipped unless the encoder
        // requests defaults.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(tapLogContent.key, "")) {
            output.encodeStringElement(serialDescriptor, 0, tapLogContent.key);
        }
        // A non-null value is always written; a null value is written only when the encoder asks
        // for defaults.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || tapLogContent.value != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, tapLogContent.value);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TapLogContent)) {
            return false;
        }
        TapLogContent tapLogContent = (TapLogContent) obj;
        return Intrinsics.areEqual(this.key, tapLogContent.key) && Intrinsics.areEqual(this.value, tapLogContent.value);
    }

    @Override
    public int hashCode() {
        // Multiplies the key hash by 31 and adds the value hash; for example, a null value adds 0,
        // so the result is key.hashCode() * 31.
        int hashCode = this.key.hashCode() * 31;
        String value = this.value;
        return hashCode + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "TapLogContent(key=" + this.key + ", value=" + this.value + ")";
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

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.openlog.internal.bean.TapLogContent", INSTANCE, 2);
            // Both elements are flagged optional, which matches the defaults in the mask
            // constructor.
            pluginDescriptor.addElement("key", true);
            pluginDescriptor.addElement("value", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public TapLogContent deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String key;
            Object value;
            int seen;
            // Sequential formats supply both elements in order, so both are marked present (seen =
            // 3).
            if (composite.decodeSequentially()) {
                key = composite.decodeStringElement(descriptor, 0);
                // The nullable decode accepts an explicit null for value.
                value = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                seen = 3;
            } else {
                key = null;
                value = null;
                seen = 0;
                int reading = 1;
                while (reading != 0) {
                    // Each element read sets its bit; for example, input holding only value gives
                    // seen = 2, and the constructor then sets key to the empty string.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                // Any index other than 0 or 1 is rejected.
                                throw new UnknownFieldException(index);
                            }
                            value = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value);
                            seen |= 2;
                            continue;
                        }
                        key = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            composite.endStructure(descriptor);
            // value is held as Object during decoding and is narrowed to String here before the
            // mask constructor applies the defaults.
            return new TapLogContent(seen, key, (String) value, null);
        }

        public void serialize(Encoder encoder, TapLogContent value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TapLogContent.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; a value that is not a TapLogContent fails the
            // cast.
            serialize(encoder, (TapLogContent) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index 1 uses the nullable form of the string serializer, to match
            // encodeNullableSerializableElement in writeSelf.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}

/*
 * Holds a receipt made of a success flag and an optional message id, and converts it to and from
 * kotlinx.serialization formats under the keys success and message_id. Encoding runs serialize,
 * then writeSelf, which skips each element still at its default unless the format asks for
 * defaults. Decoding runs deserialize, then the bitmask constructor, which fills any element not
 * read with false or null. Neither element is required, so an empty object decodes without error.
 * The Companion returns the single $serializer instance, and that instance's static descriptor is
 * shared by both directions.
 */
package com.taptap.sdk.login.internal.handlers.cloud;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class CloudGameReceiptData {
    public static final Companion Companion = new Companion(null);

    /**
     * False whenever the element was absent from the input.
     */
    private final boolean success;

    /**
     * Null when message_id was absent or explicitly null.
     */
    private final String messageId;

    /**
     * Writes both elements in index order. The caller must already have opened the structure, and
     * closes it afterwards, as serialize does. For example, success false with messageId null
     * writes nothing unless the format encodes defaults, which gives an empty object.
     */
    public static final void writeSelf(CloudGameReceiptData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // success is written when true; when false, it is written only if the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.success) {
            output.encodeBooleanElement(serialDesc, 0, self.success);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.messageId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.messageId);
        }
    }

    /**
     * Called by deserialize. Bit 0 of seen1 marks success as read and bit 1 marks messageId. For
     * seen1 = 2 (only message_id present), success becomes false whatever value is passed. No bit
     * is required, so this constructor never throws a missing-field exception.
     */
    public CloudGameReceiptData(int seen1, boolean success, String messageId, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) == 0) {
            this.success = false;
        } else {
            this.success = success;
        }
        if ((seen1 & 2) == 0) {
            this.messageId = null;
        } else {
            this.messageId = messageId;
        }
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudGameReceiptData)) {
            return false;
        }
        CloudGameReceiptData cloudGameReceiptData = (CloudGameReceiptData) other;
        return this.success == cloudGameReceiptData.success && Intrinsics.areEqual(this.messageId, cloudGameReceiptData.messageId);
    }

    @Override
    public int hashCode() {
        // For example, success true with messageId null hashes to 31, and success false with null
        // hashes to 0.
        return ((this.success ? 1 : 0) * 31) + (this.messageId == null ? 0 : this.messageId.hashCode());
    }

    @Override
    public String toString() {
        return "CloudGameReceiptData(success=" + this.success + ", id=" + this.messageId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CloudGameReceiptData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // message_id may hold null, so its child serializer is the nullable wrapper around the
            // string serializer. The array order matches element indices 0 and 1.
            KSerializer k = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{BooleanSerializer.INSTANCE, k};
        }

        static {
            // Two elements. The true flag on each marks it optional, so the decoder accepts input
            // that lacks it.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudGameReceiptData", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("success", true);
            pluginGeneratedSerialDescriptor.addElement("message_id", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public CloudGameReceiptData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // bit n is set once element n has been read
            int seen = 0;
            boolean success = false;
            String messageId = null;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Formats that report decodeSequentially supply every element in index order with no
            // indices. Other formats return indices in any order and end with DECODE_DONE.
            if (!input.decodeSequentially()) {
                boolean reading = true;
                while (reading) {
                    int i = input.decodeElementIndex(desc);
                    switch (i) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            success = input.decodeBooleanElement(desc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // The variable takes whatever the latest read returns, so a repeated
                            // key overwrites the earlier value.
                            messageId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, messageId);
                            seen |= 2;
                            break;
                        default:
                            // Any index other than 0 or 1 aborts decoding.
                            throw new UnknownFieldException(i);
                    }
                }
            } else {
                success = input.decodeBooleanElement(desc, 0);
                messageId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                // Every element was read, so both bits are set (1 | 2).
                seen = 3;
            }

            // endStructure must follow the last element read, so the decoder finishes the object
            // before the instance is built.
            input.endStructure(desc);
            return new CloudGameReceiptData(seen, success, messageId, null);
        }

        @Override
        public void serialize(Encoder encoder, CloudGameReceiptData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // writeSelf runs between beginStructure and endStructure, which bracket the object in
            // the output.
            CloudGameReceiptData.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}

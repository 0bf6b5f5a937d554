/*
 * One dialog text: a title, an HTML description and the two button labels. Every string defaults
 * to empty when its key is absent, and writeSelf leaves out a string equal to that default unless
 * the encoder asks for defaults. RealNameText carries one of these per dialog.
 */
package com.taptap.sdk.compilance.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Equality, hashing and printing cover all four strings in order. The public constructor does not
 * replace null, so a field can hold null.
 */
public final class Prompt {
    /**
     * Its serializer() returns the single $serializer instance.
     */
    public static final Prompt.PromptCompanion Companion = new Prompt.PromptCompanion(null);
    private final String title;
    private final String description;
    private final String negativeButtonText;
    private final String positiveButtonText;

    public static final class PromptCompanion {
        private PromptCompanion() {
        }

        public PromptCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return Prompt.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final Prompt.$serializer INSTANCE = new Prompt.$serializer();
        /**
         * Built once in the static block below and shared by every read and write.
         */
        public static final SerialDescriptor descriptor;

        static {
            // Index 0 is title, 1 description, 2 the negative and 3 the positive button text.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.bean.Prompt", INSTANCE, 4);
            // Every element is marked optional, so any subset of the four keys decodes without
            // error.
            builder.addElement("title", true);
            builder.addElement("description", true);
            builder.addElement("negative_button", true);
            builder.addElement("positive_button", true);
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
            // One nullable string serializer serves all four elements, so each key also accepts a
            // JSON null.
            KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{nullableString, nullableString, nullableString, nullableString};
        }

        @Override
        public Prompt deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Slot n collects element n and starts as null; seen records which slots were filled.
            Object[] values = new Object[4];
            int seen = 0;
            // Sequential mode needs no index loop, because the format supplies all four elements
            // in order.
            if (composite.decodeSequentially()) {
                for (int index = 0; index < 4; index++) {
                    values[index] = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, null);
                }
                // 15 is binary 1111, which sets bits 0 to 3, since all four elements were read.
                seen = 15;
            } else {
                while (true) {
                    // A later value of a repeated key wins.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    }
                    // Only 0 to 3 are element indexes, so any other index from the decoder throws.
                    if (index < 0 || index > 3) {
                        throw new UnknownFieldException(index);
                    }
                    values[index] = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, values[index]);
                    // Example: input with only title and positive_button sets bits 0 and 3, so
                    // seen is 1 + 8 = 9 and the other two texts become empty.
                    seen |= 1 << index;
                }
            }
            // Closes the object once all keys are consumed.
            composite.endStructure(descriptor);
            // The trailing null fills the marker slot of the constructor that applies seen.
            return new Prompt(seen, (String) values[0], (String) values[1], (String) values[2], (String) values[3], null);
        }

        public void serialize(Encoder encoder, Prompt value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Prompt.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts and calls the typed serialize; a value that is not a Prompt throws
            // ClassCastException.
            serialize(encoder, (Prompt) value);
        }
    }

    public Prompt(String title, String description, String negativeButtonText, String positiveButtonText) {
        this.title = title;
        this.description = description;
        this.negativeButtonText = negativeButtonText;
        this.positiveButtonText = positiveButtonText;
    }

    // Bit n of seen is set when element n was present; absent elements become "".
    public Prompt(int seen, String title, String description, String negativeButtonText, String positiveButtonText, SerializationConstructorMarker serializationConstructorMarker) {
        // A key that is present keeps its value even when that value is null. So {"title": null}
        // keeps a null title, while a missing title becomes empty.
        this((seen & 1) == 0 ? "" : title, (seen & 2) == 0 ? "" : description,
                (seen & 4) == 0 ? "" : negativeButtonText, (seen & 8) == 0 ? "" : positiveButtonText);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getNegativeButtonText() {
        return this.negativeButtonText;
    }

    public final String getPositiveButtonText() {
        return this.positiveButtonText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Prompt)) {
            return false;
        }
        Prompt prompt = (Prompt) other;
        // areEqual counts two nulls as equal, so a null field matches only another null.
        return Intrinsics.areEqual(this.title, prompt.title) && Intrinsics.areEqual(this.description, prompt.description)
                && Intrinsics.areEqual(this.negativeButtonText, prompt.negativeButtonText)
                && Intrinsics.areEqual(this.positiveButtonText, prompt.positiveButtonText);
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier fold in field order, with each null counting 0; four null fields
        // hash to 0.
        int result = this.title == null ? 0 : this.title.hashCode();
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        result = result * 31 + (this.negativeButtonText == null ? 0 : this.negativeButtonText.hashCode());
        return result * 31 + (this.positiveButtonText == null ? 0 : this.positiveButtonText.hashCode());
    }

    @Override
    public String toString() {
        return "Prompt(title=" + this.title + ", description=" + this.description + ", negativeButtonText="
                + this.negativeButtonText + ", positiveButtonText=" + this.positiveButtonText + ')';
    }

    /**
     * The array follows descriptor index order, so values[n] goes out as element n.
     */
    public static final void writeSelf(Prompt self, CompositeEncoder output, SerialDescriptor serialDesc) {
        String[] values = {self.title, self.description, self.negativeButtonText, self.positiveButtonText};
        for (int index = 0; index < 4; index++) {
            // When defaults are off, only an exactly empty string is skipped; a null differs from
            // it and is written. Example: Prompt("Hi", "", "", "OK") writes only title and
            // positive_button, and reading that back restores the two empty strings.
            if (output.shouldEncodeElementDefault(serialDesc, index) || !Intrinsics.areEqual(values[index], "")) {
                output.encodeNullableSerializableElement(serialDesc, index, StringSerializer.INSTANCE, values[index]);
            }
        }
    }
}

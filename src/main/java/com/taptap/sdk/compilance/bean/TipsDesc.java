/*
 * Holds a title string and a description string and converts them to and from
 * kotlinx.serialization formats. Both strings default to empty when their key is absent. The
 * nested $serializer decodes either in declaration order or by index into a two-bit presence mask,
 * which the mask constructor reads to pick each field's value. Serialization delegates to
 * writeSelf, which leaves out any string equal to the empty default unless the encoder asks for
 * defaults. UITipsText reuses this serializer for its allow and reject elements.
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

public final class TipsDesc {
    /**
     * Single shared companion instance. Its serializer() method hands out $serializer.INSTANCE.
     */
    public static final TipsDesc.TipsDescCompanion Companion = new TipsDesc.TipsDescCompanion(null);
    private final String title;
    private final String description;

    public static final class TipsDescCompanion {
        private TipsDescCompanion() {
        }

        /**
         * The marker argument is ignored. This overload only delegates to the private constructor.
         */
        public TipsDescCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return TipsDesc.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final TipsDesc.$serializer INSTANCE = new TipsDesc.$serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The last argument, 2, is the element count. Index 0 is title and index 1 is
            // description in every method below.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.bean.TipsDesc", INSTANCE, 2);
            // Both keys are optional, so input that lacks either one still decodes and gets "" for
            // it.
            builder.addElement("title", true);
            builder.addElement("description", true);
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
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both slots are nullable, so a key that is present may carry null. That null is kept
            // and is not replaced by "".
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public TipsDesc deserialize(Decoder decoder) {
            int seen;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Object title;
            Object description;
            if (composite.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                title = composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
                description = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                // 3 is binary 11, so both bits are set and the values just read are kept as they
                // are, including null.
                seen = 3;
            } else {
                title = null;
                description = null;
                boolean reading = true;
                seen = 0;
                while (reading) {
                    // DECODE_DONE ends the loop. Otherwise the index says which of the two
                    // strings comes next.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        switch (index) {
                            case 0: {
                                // The title read so far is passed back in. If the key appears
                                // twice, the later value wins.
                                title = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
                                seen |= 1;
                                continue;
                            }
                            case 1: {
                                description = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, description);
                                seen |= 2;
                                continue;
                            }
                            default: {
                                // Any index other than 0 or 1 fails the decode.
                                throw new UnknownFieldException(index);
                            }
                        }
                    }

                    reading = false;
                }
            }

            composite.endStructure(descriptor);
            // Example: input that holds only description gives seen = 2, so title becomes "" and
            // description keeps its decoded text.
            return new TipsDesc(seen, ((String)title), ((String)description), null);
        }

        public void serialize(Encoder encoder, TipsDesc value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TipsDesc.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. A value of any other type fails the cast.
            serialize(encoder, (TipsDesc) value);
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    // Bit n of seen is set when element n was present; absent elements take their defaults.
    public TipsDesc(int seen, String title, String description, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // A cleared bit gives "" rather than null, even if a different title argument was passed
        // in.
        if ((seen & 1) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }

        if ((seen & 2) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TipsDesc)) {
            return false;
        }

        // The comparison is null-aware and by content, so a title of "" and a null title are
        // unequal.
        if (!Intrinsics.areEqual(this.title, ((TipsDesc) other).title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.description, ((TipsDesc) other).description)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // A null field adds 0. The result is titleHash * 31 + descriptionHash. For example, title
        // "a" (hash 97) with a null description gives 97 * 31 = 3007.
        int descriptionHash = 0;
        int titleHash = title == null ? 0 : title.hashCode();
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }

        return titleHash * 0x1F + descriptionHash;
    }

    @Override
    public String toString() {
        return "TipsDesc(title=" + this.title + ", description=" + this.description + ')';
    }

    public static final void writeSelf(TipsDesc self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // A title equal to "" is left out unless the encoder asks for defaults. A null title
        // differs from "", so it is written as an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.title, "")) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.title);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.description, "")) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.description);
        }
    }
}

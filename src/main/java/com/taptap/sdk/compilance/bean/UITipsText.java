/*
 * Holds two optional TipsDesc values, allow and reject, and converts them to and from
 * kotlinx.serialization formats by handing each element to TipsDesc's serializer. Decoding builds
 * a two-bit presence mask, reading either in declaration order or by index, and passes it to the
 * mask constructor, where an absent key leaves its field null. writeSelf writes an element only
 * when it is non-null or when the encoder asks for defaults. An instance with both fields null is
 * therefore written with no elements unless defaults are requested.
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
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class UITipsText {
    /**
     * Single shared companion instance. Its serializer() method hands out $serializer.INSTANCE.
     */
    public static final UITipsText.UITipsTextCompanion Companion = new UITipsText.UITipsTextCompanion(null);
    private final TipsDesc allow;
    private final TipsDesc reject;

    public static final class UITipsTextCompanion {
        private UITipsTextCompanion() {
        }

        /**
         * The marker argument is ignored. This overload only delegates to the private constructor.
         */
        public UITipsTextCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return UITipsText.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final UITipsText.$serializer INSTANCE = new UITipsText.$serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The last argument, 2, is the element count. Index 0 is allow and index 1 is reject
            // in every method below.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.bean.UITipsText", INSTANCE, 2);
            // Both keys are optional, so input missing either one still decodes and gets null for
            // it.
            builder.addElement("allow", true);
            builder.addElement("reject", true);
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
            TipsDesc.$serializer tipsSerializer = TipsDesc.$serializer.INSTANCE;
            // One TipsDesc serializer serves both slots. Each slot is wrapped with getNullable
            // because either field may be null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(tipsSerializer), BuiltinSerializersKt.getNullable(tipsSerializer)};
        }

        @Override
        public UITipsText deserialize(Decoder decoder) {
            int seen;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Object allow;
            Object reject;
            if (composite.decodeSequentially()) {
                TipsDesc.$serializer tipsSerializer = TipsDesc.$serializer.INSTANCE;
                allow = composite.decodeNullableSerializableElement(descriptor, 0, tipsSerializer, null);
                reject = composite.decodeNullableSerializableElement(descriptor, 1, tipsSerializer, null);
                // 3 is binary 11, so both bits are set and both values just read are kept.
                seen = 3;
            } else {
                allow = null;
                reject = null;
                boolean reading = true;
                seen = 0;
                while (reading) {
                    // DECODE_DONE ends the loop. Otherwise the index picks allow or reject, in
                    // the order the input supplies them.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        switch (index) {
                            case 0: {
                                // The allow value read so far is passed back in. If the key
                                // appears twice, the later result is the one kept.
                                allow = composite.decodeNullableSerializableElement(descriptor, 0, TipsDesc.$serializer.INSTANCE, allow);
                                seen |= 1;
                                continue;
                            }
                            case 1: {
                                reject = composite.decodeNullableSerializableElement(descriptor, 1, TipsDesc.$serializer.INSTANCE, reject);
                                seen |= 2;
                                continue;
                            }
                            default: {
                                // Any index other than 0 or 1 fails the decode instead of being
                                // ignored.
                                throw new UnknownFieldException(index);
                            }
                        }
                    }

                    reading = false;
                }
            }

            composite.endStructure(descriptor);
            // Example: input holding only reject gives seen = 2, so allow is null and reject keeps
            // its decoded TipsDesc.
            return new UITipsText(seen, ((TipsDesc)allow), ((TipsDesc)reject), null);
        }

        public void serialize(Encoder encoder, UITipsText value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            UITipsText.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. A value that is not a UITipsText fails the
            // cast.
            serialize(encoder, (UITipsText) value);
        }
    }

    public final TipsDesc getAllow() {
        return this.allow;
    }

    public final TipsDesc getReject() {
        return this.reject;
    }

    // Bit n of seen is set when element n was present; absent elements take their defaults.
    public UITipsText(int seen, TipsDesc allow, TipsDesc reject, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // A cleared bit leaves the field null whatever argument was passed in.
        if ((seen & 1) == 0) {
            this.allow = null;
        } else {
            this.allow = allow;
        }

        if ((seen & 2) == 0) {
            this.reject = null;
        } else {
            this.reject = reject;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UITipsText)) {
            return false;
        }

        // A null field matches only null. Non-null fields are compared through TipsDesc.equals,
        // which compares title and description.
        if (!Intrinsics.areEqual(this.allow, ((UITipsText) other).allow)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.reject, ((UITipsText) other).reject)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        TipsDesc allow = this.allow;
        // A null field adds 0. The result is allowHash * 31 + rejectHash, so an instance with both
        // fields null hashes to 0.
        int rejectHash = 0;
        int allowHash = allow == null ? 0 : allow.hashCode();
        TipsDesc reject = this.reject;
        if (reject != null) {
            rejectHash = reject.hashCode();
        }

        return allowHash * 0x1F + rejectHash;
    }

    @Override
    public String toString() {
        return "UITipsText(allow=" + this.allow + ", reject=" + this.reject + ')';
    }

    public static final void writeSelf(UITipsText self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The default is null, so a null allow is left out unless shouldEncodeElementDefault
        // returns true. In that case it is written as an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.allow != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, TipsDesc.$serializer.INSTANCE, self.allow);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.reject != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, TipsDesc.$serializer.INSTANCE, self.reject);
        }
    }
}

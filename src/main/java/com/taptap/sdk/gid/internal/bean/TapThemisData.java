/*
 * Holds three optional values, a nullable string data, an int code and a long length, and
 * serializes them with kotlinx.serialization. Each field has a default of null, -1 and -1.
 * writeSelf leaves out fields at their default unless the encoder asks for defaults, and decoding
 * records which keys appeared in a bit mask so the marker constructor can fill in the missing
 * ones. The Companion returns the shared $serializer, which wraps writeSelf in a structure on
 * encode. Only data has a getter, while equals, hashCode and toString use all three fields.
 */
package com.taptap.sdk.gid.internal.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@kotlinx.serialization.Serializable
public final class TapThemisData {
    public static final Companion Companion = new Companion(null);

    private final int code;

    private final String data;

    private final long length;

    // Fields still at their default value are written only when the format asks for defaults.
    public static final void writeSelf(TapThemisData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Element 0 is data and null is its default. With a default-skipping format, an object
        // whose fields are all defaults, e.g. (null, -1, -1), encodes as an empty structure.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.data != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.data);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.code != -1) {
            output.encodeIntElement(serialDesc, 1, self.code);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.length != -1) {
            output.encodeLongElement(serialDesc, 2, self.length);
        }
    }

    // Each bit of seenMask marks a field that was present in the decoded input; missing ones get defaults.
    public TapThemisData(int seenMask, String data, int code, long length, SerializationConstructorMarker marker) {
        // Bits map to fields in element order: 1 is data, 2 is code, 4 is length. For input
        // {"code":5} the mask is 2, giving data null, code 5 and length -1.
        if ((seenMask & 1) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
        if ((seenMask & 2) == 0) {
            this.code = -1;
        } else {
            this.code = code;
        }
        if ((seenMask & 4) == 0) {
            this.length = -1L;
        } else {
            this.length = length;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return TapThemisData.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        /**
         * Created once in the static block, so the companion and all callers share it.
         */
        public static final TapThemisData.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            TapThemisData.$serializer serializer = new TapThemisData.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.gid.internal.bean.TapThemisData", serializer, 3);
            // true marks each element optional, so absent keys are filled from defaults instead of
            // raising a missing-field error.
            serialDescriptor.addElement("data", true);
            serialDescriptor.addElement("code", true);
            serialDescriptor.addElement("length", true);
            descriptor = serialDescriptor;
        }

        public void serialize(Encoder encoder, TapThemisData value) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            TapThemisData.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TapThemisData) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public TapThemisData deserialize(Decoder decoder) {
            String data;
            int code;
            long length;
            int seenMask;
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            if (input.decodeSequentially()) {
                data = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, null);
                code = input.decodeIntElement(serialDesc, 1);
                length = input.decodeLongElement(serialDesc, 2);
                // Sequential mode reads all three elements in order, so all three bits are set:
                // 1|2|4 = 7.
                seenMask = 7;
            } else {
                data = null;
                // These zero starting values are placeholders only. When a key is absent its bit
                // stays clear and the constructor substitutes -1, so 0 reaches the object only if
                // the input holds it.
                length = 0;
                boolean reading = true;
                code = 0;
                seenMask = 0;
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        // Passing the current data lets a repeated key overwrite it. The bits are
                        // OR-ed, so several keys accumulate in the mask.
                        data = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, data);
                        seenMask |= 1;
                    } else if (index == 1) {
                        code = input.decodeIntElement(serialDesc, 1);
                        seenMask |= 2;
                    } else if (index != 2) {
                        // Only indices 0 to 2 exist in the descriptor, so anything else is an
                        // unknown field.
                        throw new UnknownFieldException(index);
                    } else {
                        length = input.decodeLongElement(serialDesc, 2);
                        seenMask |= 4;
                    }
                }
            }
            input.endStructure(serialDesc);
            return new TapThemisData(seenMask, data, code, length, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The order matches the element indices 0, 1 and 2 declared in the static block.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, LongSerializer.INSTANCE};
        }
    }

    public final String getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapThemisData)) {
            return false;
        }
        TapThemisData tapThemisData = (TapThemisData) other;
        // A decoded object with a missing code equals one built with code -1, since the stored
        // default is compared, not the absence of the key.
        if (!Intrinsics.areEqual(this.data, tapThemisData.data) || this.code != tapThemisData.code || this.length != tapThemisData.length) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with the usual multiply-by-31 scheme, treating a null
        // data as 0.
        return ((((this.data == null ? 0 : this.data.hashCode()) * 31) + Integer.hashCode(this.code)) * 31) + Long.hashCode(this.length);
    }

    @Override
    public String toString() {
        return "TapThemisData(data=" + this.data + ", code=" + this.code + ", length=" + this.length + ')';
    }
}

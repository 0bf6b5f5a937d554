/*
 * Holds a single nullable string id and serializes it with kotlinx.serialization as a one-field
 * structure whose id element is required. Encoding goes through $serializer.serialize, which opens
 * a structure and delegates to writeSelf. Decoding reads the id into a local plus a seen mask and
 * hands both to the marker constructor, which rejects input where id never appeared. The Companion
 * exposes the shared serializer instance, and equality, hash and text form depend on id alone.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@kotlinx.serialization.Serializable
public final class TapGid {
    public static final Companion Companion = new Companion(null);

    private final String id;

    public static final void writeSelf(TapGid self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The id is written every time, null included, because the descriptor marks it as not
        // optional, so there is no default to skip.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.id);
    }

    // Each bit of seenMask marks a field that was present in the decoded input.
    public TapGid(int seenMask, String id, SerializationConstructorMarker marker) {
        if ((seenMask & 1) == 0) {
            // Bit 1 is the only field bit. An object with no id key, e.g. {}, arrives here with
            // mask 0 and fails with a missing-field error naming id, while {"id":null} sets the
            // bit and yields a null id.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, TapGid.$serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return TapGid.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        /**
         * Built once in the static block, so the companion, the constructor's error path and every
         * other caller share one descriptor.
         */
        public static final TapGid.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            TapGid.$serializer serializer = new TapGid.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.gid.internal.bean.TapGid", serializer, 1);
            // false marks id as required, which is why the constructor checks bit 1 and writeSelf
            // never skips it.
            serialDescriptor.addElement("id", false);
            descriptor = serialDescriptor;
        }

        public void serialize(Encoder encoder, TapGid value) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            TapGid.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TapGid) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public TapGid deserialize(Decoder decoder) {
            String id;
            int seenMask;
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Two decoding paths. This branch loops over element indices until DECODE_DONE. The other
            // branch reads index 0 directly and marks it seen.
            if (!input.decodeSequentially()) {
                id = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index != 0) {
                        // Any index other than 0 is rejected, since the descriptor declares only
                        // one element.
                        throw new UnknownFieldException(index);
                    } else {
                        // Passing the previous id lets a repeated key replace the earlier value,
                        // so the last occurrence wins.
                        id = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, id);
                        seenMask = 1;
                    }
                }
            } else {
                id = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, null);
                // In sequential mode the element is assumed present, so the mask is set without
                // checking.
                seenMask = 1;
            }
            input.endStructure(serialDesc);
            return new TapGid(seenMask, id, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // id is described as a nullable string, matching the nullable encode and decode calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapGid)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((TapGid) other).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        if (this.id == null) {
            return 0;
        }
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return "TapGid(id=" + this.id + ')';
    }
}

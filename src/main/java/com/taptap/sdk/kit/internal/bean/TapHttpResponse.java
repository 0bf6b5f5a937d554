/*
 * Models a generic HTTP response envelope and serializes it with kotlinx.serialization: a success
 * flag, a nullable integer `now`, and a nullable payload whose type is chosen by the caller. A
 * caller gets a serializer from `Companion.serializer`, passing the payload's serializer; the
 * resulting `$serializer` keeps that serializer and uses it in `deserialize`, `childSerializers`
 * and `write$Self`. Decoding fills local values and a bit mask of seen fields, then hands both to
 * the marker constructor. That constructor replaces any field whose bit is clear with its default.
 * Encoding calls `write$Self`, which leaves out fields still at their default unless the format
 * asks for defaults.
 */
package com.taptap.sdk.kit.internal.bean;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class TapHttpResponse {
    public static final Companion Companion = new Companion(null);
    private final Object data;
    private final Integer now;
    private final boolean success;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new `$serializer` for each call rather than caching one, because the payload
         * serializer differs per payload type.
         */
        public final <T0> KSerializer serializer(KSerializer typeSerial0) {
            Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
            return new $serializer(typeSerial0);
        }
    }

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.kit.internal.bean.TapHttpResponse", null, 3);
        pluginDescriptor.addElement("success", true);
        pluginDescriptor.addElement("now", true);
        pluginDescriptor.addElement("data", true);
        descriptor = pluginDescriptor;
    }

    /**
     * One instance serves one payload type; it is only complete when built through the public
     * constructor that sets `dataSerializer`.
     */
    public static final class $serializer<T> implements GeneratedSerializer<TapHttpResponse> {
        public final SerialDescriptor descriptor;
        /**
         * Stays null when only the private constructor runs, so every path that reads it assumes
         * the public constructor was used.
         */
        private KSerializer dataSerializer;

        private $serializer() {
            // Registers the elements in the order success, now, data, so these are indexes 0, 1
            // and 2; the `true` flag marks each element optional, which is why any of them may be
            // missing on input.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.kit.internal.bean.TapHttpResponse", this, 3);
            pluginDescriptor.addElement("success", true);
            pluginDescriptor.addElement("now", true);
            pluginDescriptor.addElement("data", true);
            descriptor = pluginDescriptor;
        }

        public KSerializer[] typeParametersSerializers() {
            return new KSerializer[]{this.dataSerializer};
        }

        /**
         * Array positions must follow the descriptor indexes; both `now` and `data` are wrapped as
         * nullable so an explicit null in the input decodes without error.
         */
        public KSerializer[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(this.dataSerializer)};
        }

        public TapHttpResponse deserialize(Decoder decoder) {
            Object now;
            boolean success;
            Object data;
            int seenFields;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // When the format promises all elements in index order, each is read once by index
            // with no loop.
            if (input.decodeSequentially()) {
                success = input.decodeBooleanElement(serialDesc, 0);
                now = input.decodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, null);
                data = input.decodeNullableSerializableElement(serialDesc, 2, this.dataSerializer, null);
                // 7 is 1|2|4, marking all three fields as present.
                seenFields = 7;
            } else {
                // Start values for fields that never appear; their bits stay clear, so the
                // constructor ignores these anyway.
                now = null;
                data = null;
                success = false;
                seenFields = 0;
                boolean reading = true;
                // Read elements in any order until the decoder reports the end
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        success = input.decodeBooleanElement(serialDesc, 0);
                        seenFields |= 1;
                    } else if (index == 1) {
                        // The value read so far is passed as the previous value; a repeated index
                        // decodes again and its bit, already set, stays set.
                        now = input.decodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, now);
                        seenFields |= 2;
                    } else if (index == 2) {
                        data = input.decodeNullableSerializableElement(serialDesc, 2, this.dataSerializer, data);
                        seenFields |= 4;
                    } else {
                        // Any index other than DECODE_DONE or 0 to 2 stops decoding, since the
                        // descriptor declares only three elements.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Must follow the last element read so the decoder can finish the structure before the
            // object is built.
            input.endStructure(serialDesc);
            return new TapHttpResponse(seenFields, success, (Integer) now, data, null);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, TapHttpResponse tapHttpResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(tapHttpResponse, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The payload serializer is passed along because `write$Self` is static and has no
            // access to this instance.
            TapHttpResponse.write$Self(tapHttpResponse, output, serialDesc, this.dataSerializer);
            output.endStructure(serialDesc);
        }

        public $serializer(KSerializer kSerializer) {
            this();
            Intrinsics.checkNotNullParameter(kSerializer, "typeSerial0");
            this.dataSerializer = kSerializer;
        }
    }

    // Each bit of seenFields marks a field that was present in the input
    public TapHttpResponse(int seenFields, boolean success, Integer now, Object data, SerializationConstructorMarker marker) {
        // For example, input with only `data` gives seenFields 4, so `success` becomes false and
        // `now` null whatever arguments were passed.
        if ((seenFields & 1) == 0) {
            this.success = false;
        } else {
            this.success = success;
        }
        if ((seenFields & 2) == 0) {
            this.now = null;
        } else {
            this.now = now;
        }
        if ((seenFields & 4) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
    }

    /**
     * Mirrors the decoder's defaults: an element is written only when the format wants defaults or
     * the value differs from false or null, so a freshly defaulted response can encode to an empty
     * structure.
     */
    public static final void write$Self(TapHttpResponse tapHttpResponse, CompositeEncoder output, SerialDescriptor serialDescriptor, KSerializer kSerializer) {
        Intrinsics.checkNotNullParameter(tapHttpResponse, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        Intrinsics.checkNotNullParameter(kSerializer, "typeSerial0");
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || tapHttpResponse.success) {
            output.encodeBooleanElement(serialDescriptor, 0, tapHttpResponse.success);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || tapHttpResponse.now != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, tapHttpResponse.now);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || tapHttpResponse.data != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, kSerializer, tapHttpResponse.data);
        }
    }

    public final Object getData() {
        return this.data;
    }

    public final Integer getNow() {
        return this.now;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    /**
     * Compares all three fields; `Intrinsics.areEqual` treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TapHttpResponse)) {
            return false;
        }
        TapHttpResponse tapHttpResponse = (TapHttpResponse) obj;
        return this.success == tapHttpResponse.success && Intrinsics.areEqual(this.now, tapHttpResponse.now) && Intrinsics.areEqual(this.data, tapHttpResponse.data);
    }

    /**
     * Computes ((success ? 1 : 0) * 31 + hash(now)) * 31 + hash(data), with null hashing to 0; for
     * example success true, now 5, data null gives (31 + 5) * 31 + 0 = 1116.
     */
    public int hashCode() {
        int result = (this.success ? 1 : 0) * 31;
        Integer now = this.now;
        int dataHash = 0;
        int hashCode = (result + (now == null ? 0 : now.hashCode())) * 31;
        Object data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }
        return hashCode + dataHash;
    }

    public String toString() {
        return "TapHttpResponse(success=" + this.success + ", now=" + this.now + ", data=" + this.data + ')';
    }
}

/*
 * Models an error body from an HTTP response and serializes it with kotlinx.serialization: an
 * optional integer code, plus optional `msg`, `error` and `error_description` strings. A single
 * shared `$serializer` instance, reached through `Companion.serializer()`, decodes input into
 * local values and a bit mask of seen fields. It then passes both to the marker constructor, which
 * nulls every field whose bit is clear. Encoding goes through the static `write$Self`, which
 * writes only non-null fields unless the format asks for defaults. No field has a non-null
 * default, so an absent element and an explicit null end up alike.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class TapHttpResponseError {
    public static final Companion Companion = new Companion(null);
    private final Integer code;
    private final String error;
    /**
     * Read and written under the serial name `error_description`, not the Java field name.
     */
    private final String errorDescription;
    private final String msg;

    public static final class $serializer implements GeneratedSerializer<TapHttpResponseError> {
        /**
         * Shared by every caller; it holds no per-call state, so one instance serves all decoding
         * and encoding.
         */
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // The instance must exist before the descriptor is built, because the descriptor is
            // given it as its generated serializer.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Four optional elements at indexes 0 to 3 in the order code, msg, error,
            // error_description; `deserialize`, `childSerializers` and `write$Self` all rely on
            // this order.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.kit.internal.bean.TapHttpResponseError", instance, 4);
            pluginDescriptor.addElement("code", true);
            pluginDescriptor.addElement("msg", true);
            pluginDescriptor.addElement("error", true);
            pluginDescriptor.addElement("error_description", true);
            descriptor = pluginDescriptor;
        }

        public $serializer() {
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Uses the interface default, as this class has no type parameters.
         */
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Positions match the descriptor indexes; every element is nullable, so an explicit null
         * is accepted for any of the four.
         */
        public KSerializer[] childSerializers() {
            KSerializer serializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{serializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        public TapHttpResponseError deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Declared with a null start here so it can be passed as the previous value in the
            // loop, the same as the other three.
            Object code = null;
            Object msg;
            Object error;
            Object errorDescription;
            int seenFields;
            // In sequential mode all four elements are read once, in index order, with no loop.
            if (input.decodeSequentially()) {
                code = input.decodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                msg = input.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, null);
                error = input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null);
                errorDescription = input.decodeNullableSerializableElement(serialDesc, 3, stringSerializer, null);
                // 15 is 1|2|4|8, marking every field as present.
                seenFields = 15;
            } else {
                msg = null;
                error = null;
                errorDescription = null;
                seenFields = 0;
                boolean reading = true;
                // Read elements in any order until the decoder reports the end
                while (reading) {
                    // Each index read sets its own bit; for example input holding only `code` and
                    // `error_description` ends with seenFields 1|8 = 9.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        code = input.decodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, code);
                        seenFields |= 1;
                    } else if (index == 1) {
                        msg = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, msg);
                        seenFields |= 2;
                    } else if (index == 2) {
                        error = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, error);
                        seenFields |= 4;
                    } else if (index == 3) {
                        errorDescription = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, errorDescription);
                        seenFields |= 8;
                    } else {
                        // Any index outside 0 to 3, other than DECODE_DONE, aborts decoding
                        // because the descriptor has no such element.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure only after the last element, before the result is built.
            input.endStructure(serialDesc);
            // The casts hold because each slot was filled only by the serializer for its own type,
            // or left null.
            return new TapHttpResponseError(seenFields, (Integer) code, (String) msg, (String) error, (String) errorDescription, null);
        }

        public void serialize(Encoder encoder, TapHttpResponseError tapHttpResponseError) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(tapHttpResponseError, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // All element writing happens in the static `write$Self`, between `beginStructure` and
            // `endStructure`.
            TapHttpResponseError.write$Self(tapHttpResponseError, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always returns the same shared instance rather than building a new one.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Each bit of seenFields marks a field that was present in the input
    public TapHttpResponseError(int seenFields, Integer code, String msg, String error, String errorDescription, SerializationConstructorMarker marker) {
        // A clear bit forces null even when an argument is given; with seenFields 9, `msg` and
        // `error` become null and `code` and `errorDescription` keep their values.
        if ((seenFields & 1) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seenFields & 2) == 0) {
            this.msg = null;
        } else {
            this.msg = msg;
        }
        if ((seenFields & 4) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seenFields & 8) == 0) {
            this.errorDescription = null;
        } else {
            this.errorDescription = errorDescription;
        }
    }

    /**
     * Visits the four elements in index order; each is encoded only when the format requests
     * defaults or the value is non-null, so an error with every field null may encode to an empty
     * structure.
     */
    public static final void write$Self(TapHttpResponseError tapHttpResponseError, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(tapHttpResponseError, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // The same rule applies to all four elements, since null is the default for each.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || tapHttpResponseError.code != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, tapHttpResponseError.code);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || tapHttpResponseError.msg != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, tapHttpResponseError.msg);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || tapHttpResponseError.error != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, tapHttpResponseError.error);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || tapHttpResponseError.errorDescription != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, tapHttpResponseError.errorDescription);
        }
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getErrorDescription() {
        return this.errorDescription;
    }

    public final String getError() {
        return this.error;
    }

    public final String getMsg() {
        return this.msg;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TapHttpResponseError)) {
            return false;
        }
        TapHttpResponseError tapHttpResponseError = (TapHttpResponseError) obj;
        // Equal only when all four fields match, with two nulls counting as equal.
        return Intrinsics.areEqual(this.code, tapHttpResponseError.code) && Intrinsics.areEqual(this.msg, tapHttpResponseError.msg) && Intrinsics.areEqual(this.error, tapHttpResponseError.error) && Intrinsics.areEqual(this.errorDescription, tapHttpResponseError.errorDescription);
    }

    /**
     * Folds the four hashes with a factor of 31, taking null as 0; for code 400 and the rest null:
     * 400 * 31 = 12400, then 12400 * 31 = 384400, then 384400 * 31 = 11916400.
     */
    public int hashCode() {
        Integer code = this.code;
        int hashCode = ((code == null ? 0 : code.hashCode()) * 31) + (this.msg == null ? 0 : this.msg.hashCode());
        return (((hashCode * 31) + (this.error == null ? 0 : this.error.hashCode())) * 31) + (this.errorDescription != null ? this.errorDescription.hashCode() : 0);
    }

    public String toString() {
        // The label for `errorDescription` here is `description`, which differs from both the
        // field name and the serial name `error_description`.
        return "TapHttpResponseError(code=" + this.code + ", msg=" + this.msg + ", error=" + this.error + ", description=" + this.errorDescription + ')';
    }
}

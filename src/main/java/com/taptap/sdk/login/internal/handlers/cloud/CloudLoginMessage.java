/*
 * Models a cloud login message and maps it to and from kotlinx.serialization formats. The message
 * holds a type, a message id and a nested Data payload. Data carries a client id, a scope array, a
 * state string, SDK version and info, an orientation flag, a response type, an optional code
 * challenge and its method. Serializing runs $serializer.serialize, then writeSelf; for the outer
 * message, the data element is handed to Data.$serializer. Deserializing reads elements into
 * locals and records each one in a bitmask, then passes the mask to a constructor that throws a
 * missing-field exception when a required element was absent. Every element is required except
 * code_challenge, which defaults to null, and each Companion returns its type's one shared
 * $serializer.
 */
package com.taptap.sdk.login.internal.handlers.cloud;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class CloudLoginMessage {
    public static final Companion Companion = new Companion(null);

    /**
     * Written and read under the key type. The public constructor rejects null.
     */
    private final String type;

    /**
     * Serialized under the key message_id, while the public constructor names its parameter id.
     */
    private final String messageId;

    /**
     * Nested payload, encoded as an object through Data's own serializer.
     */
    private final Data data;

    /**
     * Writes type, message_id and data in index order with no default skipping, since none of the
     * three is optional. It must be called between beginStructure and endStructure, as serialize
     * does.
     */
    public static final void writeSelf(CloudLoginMessage self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.type);
        output.encodeStringElement(serialDesc, 1, self.messageId);
        output.encodeSerializableElement(serialDesc, 2, CloudLoginMessage.Data.$serializer.INSTANCE, self.data);
    }

    /**
     * Builds an instance from deserialize's bitmask, where 7 covers bits 0, 1 and 2 (type,
     * message_id, data). If data never arrived, seen1 is 3, 3 & 7 is not 7, and the exception
     * names the missing element through the descriptor before any field is set.
     */
    public CloudLoginMessage(int seen1, String type, String id, Data data, SerializationConstructorMarker serializationConstructorMarker) {
        // all three elements are required
        if ((seen1 & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, CloudLoginMessage.$serializer.INSTANCE.getDescriptor());
        }
        this.type = type;
        this.messageId = id;
        this.data = data;
    }

    /**
     * For building a message in code. Each argument is checked for null and then stored as given.
     */
    public CloudLoginMessage(String type, String id, Data data) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(data, "data");
        this.type = type;
        this.messageId = id;
        this.data = data;
    }

    @Override
    public String toString() {
        return "CloudLoginMessage(type=" + this.type + ", id=" + this.messageId + ", data=" + this.data + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudLoginMessage)) {
            return false;
        }
        CloudLoginMessage cloudLoginMessage = (CloudLoginMessage) other;
        return Intrinsics.areEqual(this.type, cloudLoginMessage.type) && Intrinsics.areEqual(this.messageId, cloudLoginMessage.messageId) && Intrinsics.areEqual(this.data, cloudLoginMessage.data);
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with multiplier 31 in declaration order.
        int result = this.type.hashCode();
        return (((result * 31) + this.messageId.hashCode()) * 31) + this.data.hashCode();
    }

    /**
     * Payload of a login message. Its nine elements take indices 0 to 8 in declaration order, and
     * each is bound to a snake_case key in the descriptor below.
     */
    public static final class Data {
        public static final Companion Companion = new Companion(null);

        private final String clientId;

        /**
         * Encoded as a list of strings through ReferenceArraySerializer.
         */
        private final String[] scopes;

        /**
         * Carried under the key state, not id.
         */
        private final String id;

        private final String sdkVersion;

        /**
         * Carried under the key portrait. As a primitive it needs no null check.
         */
        private final boolean isPortrait;

        private final String sdkInfo;

        private final String responseType;

        /**
         * The only optional element. It is null when absent from the input, and is then left out
         * on output unless the format encodes defaults.
         */
        private final String codeChallenge;

        /**
         * Carried under the key code_challenge_method, and required even when codeChallenge is
         * null.
         */
        private final String method;

        /**
         * Writes all nine elements in index order, and only code_challenge may be skipped. The
         * caller brackets this call with beginStructure and endStructure.
         */
        public static final void writeSelf(Data self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            output.encodeStringElement(serialDesc, 0, self.clientId);
            KSerializer stringSerializer;
            // The string serializer is assigned inside this call and reused for code_challenge
            // below, so this line must stay before that use.
            output.encodeSerializableElement(serialDesc, 1, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), stringSerializer = StringSerializer.INSTANCE), self.scopes);
            output.encodeStringElement(serialDesc, 2, self.id);
            output.encodeStringElement(serialDesc, 3, self.sdkVersion);
            output.encodeBooleanElement(serialDesc, 4, self.isPortrait);
            output.encodeStringElement(serialDesc, 5, self.sdkInfo);
            output.encodeStringElement(serialDesc, 6, self.responseType);
            // code_challenge is written when non-null; when null, it is written only if the format
            // encodes defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.codeChallenge != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, stringSerializer, self.codeChallenge);
            }
            output.encodeStringElement(serialDesc, 8, self.method);
        }

        /**
         * Called by deserialize, with the mask 383 equal to 511 minus 128. For example, input
         * lacking scopes gives seen1 = 509, and 509 & 383 = 381, so the check fails and throws.
         * Input lacking only code_challenge gives 383, which passes.
         */
        public Data(int seen1, String clientId, String[] scopes, String id, String sdkVersion, boolean isPortrait, String sdkInfo, String responseType, String codeChallenge, String method, SerializationConstructorMarker serializationConstructorMarker) {
            // every element except code_challenge (bit 7) is required
            if ((seen1 & 383) != 383) {
                PluginExceptionsKt.throwMissingFieldException(seen1, 383, CloudLoginMessage.Data.$serializer.INSTANCE.getDescriptor());
            }
            this.clientId = clientId;
            this.scopes = scopes;
            this.id = id;
            this.sdkVersion = sdkVersion;
            this.isPortrait = isPortrait;
            this.sdkInfo = sdkInfo;
            this.responseType = responseType;
            // Bit 7 unset means code_challenge was never read, so the passed value is ignored and
            // null is stored.
            if ((seen1 & 128) == 0) {
                this.codeChallenge = null;
            } else {
                this.codeChallenge = codeChallenge;
            }
            this.method = method;
        }

        /**
         * codeChallenge is the only reference argument left unchecked, so it may be null;
         * isPortrait is a primitive.
         */
        public Data(String clientId, String[] scopes, String id, String sdkVersion, boolean isPortrait, String sdkInfo, String responseType, String codeChallenge, String method) {
            Intrinsics.checkNotNullParameter(clientId, "clientId");
            Intrinsics.checkNotNullParameter(scopes, "scopes");
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
            Intrinsics.checkNotNullParameter(sdkInfo, "sdkInfo");
            Intrinsics.checkNotNullParameter(responseType, "responseType");
            Intrinsics.checkNotNullParameter(method, "method");
            this.clientId = clientId;
            this.scopes = scopes;
            this.id = id;
            this.sdkVersion = sdkVersion;
            this.isPortrait = isPortrait;
            this.sdkInfo = sdkInfo;
            this.responseType = responseType;
            this.codeChallenge = codeChallenge;
            this.method = method;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            Data otherData = (Data) other;
            return Intrinsics.areEqual(this.clientId, otherData.clientId) && Intrinsics.areEqual(this.scopes, otherData.scopes) && Intrinsics.areEqual(this.id, otherData.id) && Intrinsics.areEqual(this.sdkVersion, otherData.sdkVersion) && this.isPortrait == otherData.isPortrait && Intrinsics.areEqual(this.sdkInfo, otherData.sdkInfo) && Intrinsics.areEqual(this.responseType, otherData.responseType) && Intrinsics.areEqual(this.codeChallenge, otherData.codeChallenge) && Intrinsics.areEqual(this.method, otherData.method);
        }

        @Override
        public int hashCode() {
            // Folds each field with multiplier 31 in declaration order. scopes contributes
            // Arrays.hashCode of its contents, and the boolean adds 1 or 0.
            int result = (((this.clientId.hashCode() * 31 + Arrays.hashCode(this.scopes)) * 31 + this.id.hashCode()) * 31 + this.sdkVersion.hashCode()) * 31;
            result = (((result + (this.isPortrait ? 1 : 0)) * 31 + this.sdkInfo.hashCode()) * 31 + this.responseType.hashCode()) * 31;
            // A null codeChallenge contributes 0 before the final method hash is folded in.
            return (result + (this.codeChallenge == null ? 0 : this.codeChallenge.hashCode())) * 31 + this.method.hashCode();
        }

        @Override
        public String toString() {
            // Arrays.toString prints the scope strings rather than the array's identity.
            return "Data(clientId=" + this.clientId + ", scopes=" + Arrays.toString(this.scopes) + ", id=" + this.id + ", sdkVersion=" + this.sdkVersion
                    + ", isPortrait=" + this.isPortrait + ", sdkInfo=" + this.sdkInfo + ", responseType=" + this.responseType + ", codeChallenge=" + this.codeChallenge
                    + ", method=" + this.method + ")";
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

        public static final class $serializer implements GeneratedSerializer<CloudLoginMessage.Data> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor descriptor;

            @Override
            public KSerializer[] childSerializers() {
                KSerializer stringSerializer = StringSerializer.INSTANCE;
                // The order must match element indices: index 1 is the string array serializer,
                // index 4 the boolean, and index 7 the nullable string for code_challenge.
                return new KSerializer[]{stringSerializer, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), stringSerializer), stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
            }

            static {
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudLoginMessage.Data", INSTANCE, 9);
                // A false flag marks an element required, and the mask 383 in the bitmask
                // constructor must agree with these flags.
                pluginGeneratedSerialDescriptor.addElement("client_id", false);
                pluginGeneratedSerialDescriptor.addElement("scopes", false);
                pluginGeneratedSerialDescriptor.addElement("state", false);
                pluginGeneratedSerialDescriptor.addElement("sdk_version", false);
                pluginGeneratedSerialDescriptor.addElement("portrait", false);
                pluginGeneratedSerialDescriptor.addElement("sdk_info", false);
                pluginGeneratedSerialDescriptor.addElement("response_type", false);
                // The only element flagged optional, which matches bit 7 being left out of the
                // required mask.
                pluginGeneratedSerialDescriptor.addElement("code_challenge", true);
                pluginGeneratedSerialDescriptor.addElement("code_challenge_method", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public CloudLoginMessage.Data deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = getDescriptor();
                // bit n is set once element n has been read
                int seen = 0;
                String clientId = null;
                // scopes and codeChallenge are held as Object and cast back when the instance is
                // built.
                Object scopes = null;
                String id = null;
                String sdkVersion = null;
                boolean isPortrait = false;
                String sdkInfo = null;
                String responseType = null;
                Object codeChallenge = null;
                String method = null;
                CompositeDecoder input = decoder.beginStructure(desc);
                // Sequential formats supply elements strictly in index order. Other formats return
                // indices until DECODE_DONE, and elements may arrive in any order or be absent.
                if (!input.decodeSequentially()) {
                    boolean reading = true;
                    while (reading) {
                        int i = input.decodeElementIndex(desc);
                        switch (i) {
                            case CompositeDecoder.DECODE_DONE:
                                reading = false;
                                break;
                            case 0:
                                clientId = input.decodeStringElement(desc, 0);
                                seen |= 1;
                                break;
                            case 1:
                                // A new array serializer is made on each read, and the previous
                                // value is passed as the old value.
                                scopes = input.decodeSerializableElement(desc, 1, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), scopes);
                                seen |= 2;
                                break;
                            case 2:
                                id = input.decodeStringElement(desc, 2);
                                seen |= 4;
                                break;
                            case 3:
                                sdkVersion = input.decodeStringElement(desc, 3);
                                seen |= 8;
                                break;
                            case 4:
                                isPortrait = input.decodeBooleanElement(desc, 4);
                                seen |= 16;
                                break;
                            case 5:
                                sdkInfo = input.decodeStringElement(desc, 5);
                                seen |= 32;
                                break;
                            case 6:
                                responseType = input.decodeStringElement(desc, 6);
                                seen |= 64;
                                break;
                            case 7:
                                codeChallenge = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, codeChallenge);
                                seen |= 128;
                                break;
                            case 8:
                                method = input.decodeStringElement(desc, 8);
                                seen |= 256;
                                break;
                            default:
                                // An index outside 0 to 8 aborts decoding.
                                throw new UnknownFieldException(i);
                        }
                    }
                } else {
                    clientId = input.decodeStringElement(desc, 0);
                    KSerializer stringSerializer;
                    scopes = input.decodeSerializableElement(desc, 1, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), stringSerializer = StringSerializer.INSTANCE), null);
                    id = input.decodeStringElement(desc, 2);
                    sdkVersion = input.decodeStringElement(desc, 3);
                    isPortrait = input.decodeBooleanElement(desc, 4);
                    sdkInfo = input.decodeStringElement(desc, 5);
                    responseType = input.decodeStringElement(desc, 6);
                    codeChallenge = input.decodeNullableSerializableElement(desc, 7, stringSerializer, null);
                    method = input.decodeStringElement(desc, 8);
                    // 511 sets all nine bits, so the required-element check passes.
                    seen = 511;
                }

                input.endStructure(desc);
                // Casting null succeeds in Java, so a missing scopes reaches the constructor as
                // null and is reported there as a missing element rather than failing here.
                return new CloudLoginMessage.Data(seen, clientId, (String[]) scopes, id, sdkVersion, isPortrait, sdkInfo, responseType, (String) codeChallenge, method, null);
            }

            @Override
            public void serialize(Encoder encoder, CloudLoginMessage.Data value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor desc = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(desc);
                // writeSelf runs between beginStructure and endStructure.
                CloudLoginMessage.Data.writeSelf(value, output, desc);
                output.endStructure(desc);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }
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

    public static final class $serializer implements GeneratedSerializer<CloudLoginMessage> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // Index order is type, message_id, data. The last delegates to Data's serializer, so
            // nested decoding applies Data's own required-element check.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, CloudLoginMessage.Data.$serializer.INSTANCE};
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudLoginMessage", INSTANCE, 3);
            // All three elements are flagged required, which matches the mask 7 in the bitmask
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("message_id", false);
            pluginGeneratedSerialDescriptor.addElement("data", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public CloudLoginMessage deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // bit n is set once element n has been read
            int seen = 0;
            String type = null;
            String messageId = null;
            Object data = null;
            CompositeDecoder input = decoder.beginStructure(desc);
            if (!input.decodeSequentially()) {
                boolean reading = true;
                while (reading) {
                    int i = input.decodeElementIndex(desc);
                    switch (i) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            type = input.decodeStringElement(desc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            messageId = input.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // Decodes the nested object. A missing required element inside it
                            // throws from Data's constructor before this object is built.
                            data = input.decodeSerializableElement(desc, 2, CloudLoginMessage.Data.$serializer.INSTANCE, data);
                            seen |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
            } else {
                type = input.decodeStringElement(desc, 0);
                messageId = input.decodeStringElement(desc, 1);
                data = input.decodeSerializableElement(desc, 2, CloudLoginMessage.Data.$serializer.INSTANCE, null);
                // All three bits are set.
                seen = 7;
            }

            input.endStructure(desc);
            // The cast is needed because data is held as Object. A missing data element arrives
            // here as null and is caught by the mask check.
            return new CloudLoginMessage(seen, type, messageId, (CloudLoginMessage.Data) data, null);
        }

        @Override
        public void serialize(Encoder encoder, CloudLoginMessage value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            CloudLoginMessage.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}

/*
 * Holds identity-verification data as a nullable Integer state, a nullable id card, a nullable
 * zenvaRioToken and a non-null name and phone number, and converts it to and from
 * kotlinx.serialization formats. $serializer reads the keys identify_state, id_card,
 * anti_addiction_token, name and phoneNumber into locals with one seen bit each. The seen-aware
 * constructor then replaces absent keys with null or "". writeSelf skips fields equal to those
 * defaults unless the format encodes defaults. Code can also build instances directly, through a
 * mask constructor that substitutes defaults, or through the no-argument constructor, which yields
 * every default.
 */
package com.taptap.sdk.compilance.bean;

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

/**
 * Identity verification data. identifyState, idCard and zenvaRioToken may be null. name and
 * phoneNumber are never null and default to "".
 */
public final class IdentityVerifyInfo {
    /**
     * 验证状态
     */
    private Integer identifyState;
    /**
     * 身份证
     */
    private String idCard;
    /**
     * zenvaRioToken is fixed at construction. idCard and name have setters.
     */
    private final String zenvaRioToken;
    /**
     * 名字
     */
    private String name;
    /**
     * 电话
     */
    private String phoneNumber;

    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared before the static block, which passes INSTANCE into the descriptor and needs it
         * already set.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                    "com.taptap.sdk.compilance.bean.IdentityVerifyInfo",
                    INSTANCE, 5);
            // Indices run from 0 to 4 in call order. The zenvaRioToken field travels under the key
            // anti_addiction_token, and phoneNumber keeps camelCase while the other keys are
            // snake_case. Each key may be missing.
            serialDesc.addElement("identify_state", true);
            serialDesc.addElement("id_card", true);
            serialDesc.addElement("anti_addiction_token", true);
            serialDesc.addElement("name", true);
            serialDesc.addElement("phoneNumber", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The first three are nullable wrappers and the last two are plain, which matches
            // decodeNullableSerializableElement for indices 0 to 2 and decodeStringElement for 3
            // and 4.
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public IdentityVerifyInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Every local starts as null and seen0 as 0; for name and phoneNumber, a null left
            // here becomes "" in the constructor because its bit stays clear.
            Integer identifyState = null;
            String idCard = null;
            String zenvaRioToken = null;
            String name = null;
            String phoneNumber = null;
            int seen0 = 0;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode all five elements are read in order and seen0 becomes 31
            // (1|2|4|8|16), so no defaults apply.
            if (input.decodeSequentially()) {
                identifyState = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, identifyState);
                idCard = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, idCard);
                zenvaRioToken = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, zenvaRioToken);
                name = input.decodeStringElement(descriptor, 3);
                phoneNumber = input.decodeStringElement(descriptor, 4);
                seen0 = 31;
            } else {
                boolean reading = true;
                while (reading) {
                    // Keys may come in any order. Each case sets bit 1 << index (index 4 sets 16),
                    // a repeated key keeps its last value, and any other index throws
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // 解码结束
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            identifyState = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, identifyState);
                            seen0 |= 1;
                            break;
                        case 1:
                            idCard = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, idCard);
                            seen0 |= 2;
                            break;
                        case 2:
                            zenvaRioToken = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, zenvaRioToken);
                            seen0 |= 4;
                            break;
                        case 3:
                            name = input.decodeStringElement(descriptor, 3);
                            seen0 |= 8;
                            break;
                        case 4:
                            phoneNumber = input.decodeStringElement(descriptor, 4);
                            seen0 |= 16;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // For example, {"name":"a"} gives seen0 8, so identifyState, idCard and zenvaRioToken
            // are null and phoneNumber is "".
            return new IdentityVerifyInfo(
                    seen0, identifyState, idCard, zenvaRioToken, name, phoneNumber, null);
        }

        public void serialize(Encoder encoder, IdentityVerifyInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // writeSelf runs between beginStructure and endStructure so the chosen fields form one
            // object.
            IdentityVerifyInfo.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Adapts the untyped interface method to the typed overload; a value of any other type
            // fails with ClassCastException.
            serialize(encoder, (IdentityVerifyInfo) value);
        }
    }


    public static final IdentityVerifyInfoCompanion Companion = new IdentityVerifyInfoCompanion(null);

    public static final class IdentityVerifyInfoCompanion {
        private IdentityVerifyInfoCompanion() {
        }

        /**
         * marker is ignored; it only gives this constructor a signature distinct from the private
         * no-argument one.
         */
        public IdentityVerifyInfoCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * 反序列化用构造器，seen 标记已读取的字段
     */
    public IdentityVerifyInfo(int seen, Integer identifyState, String idCard, String zenvaRioToken, String name, String phoneNumber, SerializationConstructorMarker serializationConstructorMarker) {


        // For the three nullable fields the default is null, so a clear bit and a decoded null
        // produce the same field value.
        if ((seen & 1) == 0) {
            this.identifyState = null;
        } else {
            this.identifyState = identifyState;
        }


        if ((seen & 2) == 0) {
            this.idCard = null;
        } else {
            this.idCard = idCard;
        }


        if ((seen & 4) == 0) {
            this.zenvaRioToken = null;
        } else {
            this.zenvaRioToken = zenvaRioToken;
        }


        // name and phoneNumber fall back to "" rather than null when their bits (8 and 16) are
        // clear.
        if ((seen & 8) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }


        if ((seen & 16) == 0) {
            this.phoneNumber = "";
        } else {
            this.phoneNumber = phoneNumber;
        }

    }

    public static final void writeSelf(IdentityVerifyInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Nullable fields are written whenever they are non-null, including 0 or ""; null is
        // skipped unless defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.identifyState != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, self.identifyState);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.idCard != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.idCard);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.zenvaRioToken != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.zenvaRioToken);
        }

        // name and phoneNumber are skipped only when exactly "", so an all-default instance
        // encodes as an empty object unless defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.name, "")) {
            output.encodeStringElement(serialDesc, 3, self.name);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.phoneNumber, "")) {
            output.encodeStringElement(serialDesc, 4, self.phoneNumber);
        }

    }


    public final String getIdCard() {
        return idCard;
    }

    public final String getName() {
        return name;
    }

    /**
     * Unlike setName, this accepts null, which matches idCard being nullable.
     */
    public final void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public final void setName(String name) {
        // Rejects null so that name stays non-null for hashCode, which dereferences it.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public IdentityVerifyInfo(Integer identifyState, String idCard, String zenvaRioToken, String name, String phoneNumber) {
        // identifyState, idCard and zenvaRioToken are not checked, since null is a valid
        // value for them.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.identifyState = identifyState;
        this.idCard = idCard;
        this.zenvaRioToken = zenvaRioToken;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    /**
     * mask 中标记的参数取默认值
     */
    public IdentityVerifyInfo(Integer identifyState, String idCard, String zenvaRioToken, String name, String phoneNumber, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces its argument with the default. For example, mask 12 (4|8)
        // gives a null zenvaRioToken and an empty name. The bit 4 test is written as == 0
        // with the branches swapped, which gives the same result.
        this((mask & 1) != 0 ? null : identifyState, (mask & 2) != 0 ? null : idCard, (mask & 4) == 0 ? zenvaRioToken : null, (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? "" : phoneNumber);
    }

    public IdentityVerifyInfo() {
        // Mask 31 sets all five bits, so every argument passed here is replaced by its default,
        // giving null state, id card and token and an empty name and phone number.
        this(null, null, null, "", "", 31, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IdentityVerifyInfo)) return false;

        IdentityVerifyInfo that = (IdentityVerifyInfo) other;

        // areEqual treats two nulls as equal, so matching null fields do not make instances
        // unequal.
        if (!Intrinsics.areEqual(identifyState, that.identifyState))
            return false;
        if (!Intrinsics.areEqual(idCard, that.idCard))
            return false;
        if (!Intrinsics.areEqual(zenvaRioToken, that.zenvaRioToken))
            return false;
        if (!Intrinsics.areEqual(name, that.name))
            return false;
        if (!Intrinsics.areEqual(phoneNumber, that.phoneNumber))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, while name and phoneNumber are hashed directly; an all-default
        // instance hashes to 0 because every term is 0.
        int result = identifyState == null ? 0 : identifyState.hashCode();
        result = 31 * result + (idCard == null ? 0 : idCard.hashCode());
        result = 31 * result + (zenvaRioToken == null ? 0 : zenvaRioToken.hashCode());
        result = 31 * result + name.hashCode();
        result = 31 * result + phoneNumber.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // String concatenation renders null fields as the text null.
        return "IdentityVerifyInfo(identifyState=" + identifyState +
                ", idCard=" + idCard +
                ", zenvaRioToken=" + zenvaRioToken +
                ", name=" + name +
                ", phoneNumber=" + phoneNumber + ")";
    }
}

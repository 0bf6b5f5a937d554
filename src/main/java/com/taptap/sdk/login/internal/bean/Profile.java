/*
 * Holds five strings as an immutable value and converts it to and from kotlinx.serialization
 * formats under the keys openid, unionid, name, avatar and email. openId and unionId are required;
 * name, avatar and email are nullable and optional. Companion.serializer returns the singleton
 * $serializer. Its serialize method opens a structure and lets writeSelf emit the elements. Its
 * deserialize method gathers the elements and a presence bitmask, then passes both to the
 * synthetic constructor, which throws when a required bit is missing and stores null for each
 * optional field not seen. equals, hashCode and toString cover all five fields.
 */
package com.taptap.sdk.login.internal.bean;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class Profile {

    /**
     * Static entry point whose serializer() hands out $serializer.INSTANCE without callers naming
     * the nested class.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Element 0 under key "openid", required, tracked by bit 1 of the seen mask.
     */
    private final String openId;
    /**
     * Element 1 under key "unionid", required, tracked by bit 2.
     */
    private final String unionId;
    /**
     * Elements 2, 3 and 4 (name, avatar, email) are optional and tracked by bits 4, 8 and 16; each
     * stays null when absent from the input.
     */
    private final String name;
    private final String avatar;
    private final String email;

    // Used by the serializer: bits of seen mark which fields were decoded.
    public Profile(int seen, String openId, String unionId, String name, String avatar, String email,
            SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 3 covers both required bits. For example, seen = 5 (openId and name present) gives
        // 5 & 3 = 1, so throwMissingFieldException fires for the absent unionid element.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        // The required values are stored as given, because the check above has already thrown if
        // either was absent.
        this.openId = openId;
        this.unionId = unionId;
        // An optional element that was not seen is stored as null whatever value was passed, so
        // null acts as the field's default.
        if ((seen & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 8) == 0) {
            this.avatar = null;
        } else {
            this.avatar = avatar;
        }
        if ((seen & 0x10) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
    }

    /**
     * Emits elements in descriptor index order. The two required strings are always written. A
     * nullable field is written only when it is non-null or the encoder asks for defaults, so with
     * a format that skips defaults a null field produces no element and decodes back to null.
     */
    public static final void writeSelf(Profile self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.openId);
        output.encodeStringElement(serialDesc, 1, self.unionId);
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.name);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.avatar != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.avatar);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.email != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.email);
        }
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOpenId() {
        return this.openId;
    }

    public final String getUnionId() {
        return this.unionId;
    }

    /**
     * Matches only another Profile whose five fields all agree under Intrinsics.areEqual, which
     * counts two nulls as equal; the nested checks return false at the first field that differs.
     */
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof Profile)) {
                return false;
            } else {
                Profile profile = (Profile)other;
                if (Intrinsics.areEqual(openId, profile.openId)) {
                    if (Intrinsics.areEqual(unionId, profile.unionId)) {
                        if (Intrinsics.areEqual(name, profile.name)) {
                            if (!Intrinsics.areEqual(avatar, profile.avatar)) {
                                return false;
                            } else {
                                return Intrinsics.areEqual(email, profile.email);
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, and each null optional field
        // adds 0. For example, with all three optionals null the result is (h(openId) * 31 +
        // h(unionId)) * 31^3. openId and unionId are dereferenced without a null check.
        int hash = (openId.hashCode() * 31 + unionId.hashCode()) * 31;
        int hash1 = (hash + (this.name == null ? 0 : this.name.hashCode())) * 31;
        int hash2 = (hash1 + (this.avatar == null ? 0 : this.avatar.hashCode())) * 31;
        return hash2 + (this.email != null ? this.email.hashCode() : 0);
    }

    public String toString() {
        return "Profile(openId=" + this.openId + ", unionId=" + this.unionId + ", name=" + this.name + ", avatar=" + this.avatar + ", email=" + this.email + ')';
    }

    /**
     * Singleton serializer built on a five-element descriptor; Companion.serializer() returns it.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        public $serializer() {
        }

        @Override
        public Profile deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // beginStructure and endStructure bracket every element read, and endStructure must
            // come after the last read so the decoder consumes the end of the object.
            CompositeDecoder composite = decoder.beginStructure(desc);
            String openId = null;
            String unionId = null;
            String name = null;
            String avatar = null;
            String email = null;
            int seen = 0;
            // In sequential mode the decoder supplies every element in index order, so each one is
            // read directly and seen becomes 31 (1|2|4|8|16), marking all five as present.
            if (composite.decodeSequentially()) {
                openId = composite.decodeStringElement(desc, 0);
                unionId = composite.decodeStringElement(desc, 1);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                name = composite.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
                avatar = composite.decodeNullableSerializableElement(desc, 3, stringSerializer, null);
                email = composite.decodeNullableSerializableElement(desc, 4, stringSerializer, null);
                seen = 31;
            } else {
                boolean reading = true;

                // Otherwise elements can arrive in any order or be missing. Each read ORs its bit
                // into seen, and DECODE_DONE ends the loop.
                while (reading) {
                    // Any index other than 0 to 4 is rejected with UnknownFieldException.
                    int index = composite.decodeElementIndex(desc);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        if (index != 4) {
                                            throw new UnknownFieldException(index);
                                        }

                                        // The current value is passed as the previous one, so a
                                        // repeated key is decoded with the earlier result at hand
                                        // rather than null.
                                        email = composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, email);
                                        seen |= 16;
                                    } else {
                                        avatar = composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, avatar);
                                        seen |= 8;
                                    }
                                } else {
                                    name = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, name);
                                    seen |= 4;
                                }
                            } else {
                                unionId = composite.decodeStringElement(desc, 1);
                                seen |= 2;
                            }
                        } else {
                            openId = composite.decodeStringElement(desc, 0);
                            seen |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
            }

            composite.endStructure(desc);
            // The null marker argument only selects the synthetic constructor; required-field
            // validation happens inside it.
            return new Profile(seen, openId, unionId, name, avatar, email, null);
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Opens the structure, lets writeSelf emit the elements and closes it; the Object overload
         * below casts and forwards here.
         */
        public void serialize(Encoder encoder, Profile value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            Profile.writeSelf(value, composite, desc);
            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Profile) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // Element names are the wire keys, and the order of addElement fixes the indices 0 to
            // 4. The flag marks an element optional, so only openid and unionid are required,
            // which matches mask 3 in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.bean.Profile", INSTANCE, 5);
            serialDescriptor.addElement("openid", false);
            serialDescriptor.addElement("unionid", false);
            serialDescriptor.addElement("name", true);
            serialDescriptor.addElement("avatar", true);
            serialDescriptor.addElement("email", true);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return Profile.$serializer.INSTANCE;
        }
    }
}

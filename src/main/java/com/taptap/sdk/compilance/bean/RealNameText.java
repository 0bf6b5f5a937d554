/*
 * Holds four optional Prompt values and converts them to and from kotlinx.serialization formats.
 * The nested $serializer describes four optional keys and reads them either in declaration order
 * or by element index. While reading, it records which keys it saw in a bitmask and passes that
 * mask to the mask constructor, which sets every absent key to null. Writing goes through
 * writeSelf, which leaves out null elements unless the encoder asks for defaults. Element indexes
 * 0 to 3 must stay in the same order in the descriptor, childSerializers, deserialize and
 * writeSelf, because every method addresses elements only by index.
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

public final class RealNameText {
    /**
     * Single shared companion instance. Its serializer() method is how callers get the serializer
     * for this class.
     */
    public static final RealNameTextCompanion Companion = new RealNameTextCompanion(null);
    private final Prompt tapAuth;
    private final Prompt manualAuth;
    private final Prompt authWaiting;
    private final Prompt authFailed;

    public static final class RealNameTextCompanion {
        private RealNameTextCompanion() {
        }

        /**
         * The marker argument is ignored. This overload only delegates to the private constructor
         * so that the static field above can create the one instance.
         */
        public RealNameTextCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return RealNameText.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton. All reading and writing state lives in the Decoder or Encoder passed to
     * each call, so one INSTANCE serves every caller.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final RealNameText.$serializer INSTANCE = new RealNameText.$serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The last argument, 4, is the element count. It must equal the number of addElement
            // calls below.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.bean.RealNameText", INSTANCE, 4);
            // Passing true marks each key as optional. Input that lacks any of these keys still
            // decodes, and the constructor fills in null for it.
            builder.addElement("taptap_auth", true);
            builder.addElement("manual_auth", true);
            builder.addElement("auth_waiting", true);
            builder.addElement("auth_failed", true);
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
            // One Prompt serializer is reused for all four slots. Each slot is wrapped with
            // getNullable because every field accepts null. An array position must match its
            // element index.
            Prompt.$serializer promptSerializer = Prompt.$serializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(promptSerializer), BuiltinSerializersKt.getNullable(promptSerializer), BuiltinSerializersKt.getNullable(promptSerializer), BuiltinSerializersKt.getNullable(promptSerializer)};
        }

        @Override
        public RealNameText deserialize(Decoder decoder) {
            int seen;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // When the format promises every element in declaration order with none missing, the
            // four reads happen directly and no index loop runs.
            boolean sequential = composite.decodeSequentially();
            Object tapAuth = null;
            Object manualAuth;
            Object authWaiting;
            Object authFailed;
            if (sequential) {
                Prompt.$serializer promptSerializer = Prompt.$serializer.INSTANCE;
                tapAuth = composite.decodeNullableSerializableElement(descriptor, 0, promptSerializer, null);
                manualAuth = composite.decodeNullableSerializableElement(descriptor, 1, promptSerializer, null);
                authWaiting = composite.decodeNullableSerializableElement(descriptor, 2, promptSerializer, null);
                authFailed = composite.decodeNullableSerializableElement(descriptor, 3, promptSerializer, null);
                // 15 is binary 1111, so all four bits are set and the constructor keeps every
                // decoded value, including explicit nulls.
                seen = 15;
            } else {
                authFailed = null;
                authWaiting = null;
                manualAuth = null;
                boolean reading = true;
                seen = 0;
                while(reading) {
                    // DECODE_DONE ends the loop. Any other index picks the field to read, in
                    // whatever order the input supplies the keys.
                    int index = composite.decodeElementIndex(descriptor);
                    if(index != CompositeDecoder.DECODE_DONE) {
                        switch(index) {
                            case 0: {
                                // The value read so far is passed back in. If a key appears twice,
                                // the later decoded value is the one kept.
                                tapAuth = composite.decodeNullableSerializableElement(descriptor, 0, Prompt.$serializer.INSTANCE, tapAuth);
                                seen |= 1;
                                continue;
                            }
                            case 1: {
                                manualAuth = composite.decodeNullableSerializableElement(descriptor, 1, Prompt.$serializer.INSTANCE, manualAuth);
                                seen |= 2;
                                continue;
                            }
                            case 2: {
                                authWaiting = composite.decodeNullableSerializableElement(descriptor, 2, Prompt.$serializer.INSTANCE, authWaiting);
                                seen |= 4;
                                continue;
                            }
                            case 3: {
                                authFailed = composite.decodeNullableSerializableElement(descriptor, 3, Prompt.$serializer.INSTANCE, authFailed);
                                seen |= 8;
                                continue;
                            }
                            default: {
                                // An index outside 0 to 3 fails the whole decode instead of being
                                // skipped.
                                throw new UnknownFieldException(index);
                            }
                        }
                    }

                    reading = false;
                }
            }

            // endStructure runs only after the loop has finished normally. If an exception escapes
            // from above, this call is never reached.
            composite.endStructure(descriptor);
            // Example: input that holds only manual_auth gives seen = 2, so manualAuth keeps its
            // decoded value and the other three fields become null.
            return new RealNameText(seen, ((Prompt)tapAuth), ((Prompt)manualAuth), ((Prompt)authWaiting), ((Prompt)authFailed), null);
        }

        public void serialize(Encoder encoder, RealNameText value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The fields are written between beginStructure and endStructure so that the encoder
            // treats them as members of this structure.
            RealNameText.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. A value of any other type fails the cast
            // with ClassCastException.
            serialize(encoder, (RealNameText) value);
        }
    }

    public final Prompt getTapAuth() {
        return this.tapAuth;
    }

    public final Prompt getManualAuth() {
        return this.manualAuth;
    }

    public final Prompt getAuthWaiting() {
        return this.authWaiting;
    }

    public final Prompt getAuthFailed() {
        return this.authFailed;
    }

    // Bit n of seen is set when element n was present; absent elements take their defaults.
    public RealNameText(int seen, Prompt tapAuth, Prompt manualAuth, Prompt authWaiting, Prompt authFailed, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // A cleared bit means the key was absent. The field then gets null even when a non-null
        // argument was passed in.
        if((seen & 1) == 0) {
            this.tapAuth = null;
        }
        else {
            this.tapAuth = tapAuth;
        }

        if((seen & 2) == 0) {
            this.manualAuth = null;
        }
        else {
            this.manualAuth = manualAuth;
        }

        if((seen & 4) == 0) {
            this.authWaiting = null;
        }
        else {
            this.authWaiting = authWaiting;
        }

        if((seen & 8) == 0) {
            this.authFailed = null;
        }
        else {
            this.authFailed = authFailed;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof RealNameText)) {
            return false;
        }

        // Each field is compared with null-aware equality, so two instances whose four fields are
        // all null are equal.
        if(!Intrinsics.areEqual(this.tapAuth, ((RealNameText)other).tapAuth)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.manualAuth, ((RealNameText)other).manualAuth)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.authWaiting, ((RealNameText)other).authWaiting)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.authFailed, ((RealNameText)other).authFailed)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Prompt tapAuth = this.tapAuth;
        // A null field adds 0. The result is ((h0 * 31 + h1) * 31 + h2) * 31 + h3, taken over
        // tapAuth, manualAuth, authWaiting and authFailed in that order. When every field is null,
        // the result is 0.
        int authFailedHash = 0;
        int tapAuthHash = tapAuth == null ? 0 : tapAuth.hashCode();
        Prompt manualAuth = this.manualAuth;
        int result = (manualAuth == null ? 0 : manualAuth.hashCode()) + tapAuthHash * 0x1F;
        Prompt authWaiting = this.authWaiting;
        int authWaitingHash = authWaiting == null ? 0 : authWaiting.hashCode();
        Prompt authFailed = this.authFailed;
        if(authFailed != null) {
            authFailedHash = authFailed.hashCode();
        }

        return (authWaitingHash + result * 0x1F) * 0x1F + authFailedHash;
    }

    @Override
    public String toString() {
        return "RealNameText(tapAuth=" + this.tapAuth + ", manualAuth=" + this.manualAuth + ", authWaiting=" + this.authWaiting + ", authFailed=" + this.authFailed + ')';
    }

    public static final void writeSelf(RealNameText self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The default is null, so a null field is left out unless shouldEncodeElementDefault
        // returns true. In that case the field is written as an explicit null.
        if(output.shouldEncodeElementDefault(serialDesc, 0) || self.tapAuth != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, Prompt.$serializer.INSTANCE, self.tapAuth);
        }

        if(output.shouldEncodeElementDefault(serialDesc, 1) || self.manualAuth != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, Prompt.$serializer.INSTANCE, self.manualAuth);
        }

        if(output.shouldEncodeElementDefault(serialDesc, 2) || self.authWaiting != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, Prompt.$serializer.INSTANCE, self.authWaiting);
        }

        if(output.shouldEncodeElementDefault(serialDesc, 3) || self.authFailed != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, Prompt.$serializer.INSTANCE, self.authFailed);
        }
    }
}

/*
 * Wraps one CPGNData holding a version string, and maps them through kotlinx.serialization under
 * key CGPN, with the version under key login. Both elements are optional. Input lacking login
 * yields version "", and input lacking CGPN yields a CPGNData built through the default-argument
 * constructor, also with version "". Encoding mirrors this by omitting an element equal to its
 * default unless the encoder requests defaults. Each class pairs a $serializer singleton, reached
 * through its Companion, with a static write$Self called from serialize between beginStructure and
 * endStructure.
 */
package com.taptap.sdk.login.internal.handlers.cloud;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class CloudGameInitializeFinish {

    /**
     * Element 0 under key "CGPN", bit 1. After deserialization it is never null, because a missing
     * element is replaced by a default CPGNData.
     */
    private final CPGNData cgpn;

    public static final Companion Companion = new Companion(null);

    public final CPGNData getCgpn() {
        return cgpn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CloudGameInitializeFinish)) return false;
        CloudGameInitializeFinish finish = (CloudGameInitializeFinish) other;
        if (!Intrinsics.areEqual(this.cgpn, finish.cgpn)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to cgpn, whose hash is its version's hash.
        return cgpn.hashCode();
    }

    @Override
    public String toString() {
        return "CloudGameInitializeFinish(cgpn=" + cgpn + ')';
    }

    public static final class CPGNData {

        /**
         * Element 0 under key "login", optional, defaulting to "".
         */
        private final String version;

        public static final Companion Companion = new Companion(null);

        public CPGNData(String version) {
            super();
            this.version = version;
        }

        /**
         * Default-argument constructor: bit 1 set in seen means the caller omitted version, so ""
         * is used. For example, new CPGNData(null, 1, null) gives version "". Here a set bit means
         * absent, whereas in the serializer constructor below a set bit means present.
         */
        public CPGNData(
                String version,
                int seen,
                DefaultConstructorMarker defaultConstructorMarker) {
            this((seen & 1) != 0 ? "" : version);
        }

        // Used by the serializer: a missing field falls back to an empty version.
        public CPGNData(
                int seen,
                String version,
                SerializationConstructorMarker serializationConstructorMarker) {
            super();
            // An unseen login element leaves the version as "" instead of null.
            if ((seen & 1) == 0) {
                this.version = "";
            } else {
                this.version = version;
            }
        }

        public final String getVersion() {
            return version;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CloudGameInitializeFinish.CPGNData)) return false;
            CloudGameInitializeFinish.CPGNData data = (CloudGameInitializeFinish.CPGNData) other;
            if (!Intrinsics.areEqual(this.version, data.version)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Dereferences version directly.
            return version.hashCode();
        }

        @Override
        public String toString() {
            return "CPGNData(version=" + version + ')';
        }

        public static final class $serializer implements GeneratedSerializer {

            public static final $serializer INSTANCE = new $serializer();

            public static final SerialDescriptor descriptor;

            public KSerializer[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE};
            }

            public CloudGameInitializeFinish.CPGNData deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(desc);
                // seen starts at 1 because the sequential branch always reads version; the other
                // branch resets it to 0 and counts only what actually arrives.
                int seen = 1;
                String version = null;
                boolean reading = true;
                if (composite.decodeSequentially()) {
                    version = composite.decodeStringElement(desc, 0);
                } else {
                    seen = 0;
                    while (reading) {
                        int elementType = composite.decodeElementIndex(desc);
                        if (elementType != CompositeDecoder.DECODE_DONE) {
                            if (elementType != 0) {
                                throw new UnknownFieldException(elementType);
                            }
                            // A repeated login key overwrites the earlier value, so the last one
                            // wins.
                            version = composite.decodeStringElement(desc, 0);
                            seen |= 1;
                        } else {
                            reading = false;
                        }
                    }
                }
                composite.endStructure(desc);
                // With no login element, bit 1 stays clear and the constructor substitutes "".
                return new CloudGameInitializeFinish.CPGNData(seen, version, null);
            }

            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public void serialize(Encoder encoder, CloudGameInitializeFinish.CPGNData value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor desc = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(desc);
                CloudGameInitializeFinish.CPGNData.write$Self(value, composite, desc);
                composite.endStructure(desc);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (CloudGameInitializeFinish.CPGNData) value);
            }

            static {
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudGameInitializeFinish.CPGNData", INSTANCE, 1);
                // Marked optional, matching the "" fallback in the serializer constructor.
                serialDescriptor.addElement("login", true);
                descriptor = serialDescriptor;
            }

            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            private $serializer() {
            }
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final KSerializer serializer() {
                return CloudGameInitializeFinish.CPGNData.$serializer.INSTANCE;
            }
        }


        public static final void write$Self(
                CloudGameInitializeFinish.CPGNData self,
                CompositeEncoder output,
                SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // A version equal to "" is skipped unless the encoder writes defaults, so CPGNData("")
            // can encode as an empty structure and still decode back to version "".
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.version, "")) {
                output.encodeStringElement(serialDesc, 0, self.version);
            }
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final CloudGameInitializeFinish.$serializer INSTANCE = new CloudGameInitializeFinish.$serializer();

        public static final SerialDescriptor descriptor;

        public KSerializer[] childSerializers() {
            // Single child serializer for element 0, the nested CPGNData.
            return new KSerializer[]{CPGNData.$serializer.INSTANCE};
        }

        public CloudGameInitializeFinish deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            boolean reading = true;
            Object cgpn = null;
            int seen = 0;
            // In sequential mode the element is read directly and marked present.
            if (composite.decodeSequentially()) {
                cgpn = composite.decodeSerializableElement(desc, 0, CPGNData.$serializer.INSTANCE, null);
                seen = 1;
            } else {
                while (reading) {
                    int elementType = composite.decodeElementIndex(desc);
                    if (elementType != CompositeDecoder.DECODE_DONE) {
                        if (elementType != 0) {
                            throw new UnknownFieldException(elementType);
                        }
                        // Decodes the nested object with CPGNData's serializer, passing the
                        // current value as the previous one for a repeated key.
                        cgpn = composite.decodeSerializableElement(desc, 0, CPGNData.$serializer.INSTANCE, cgpn);
                        seen |= 1;
                    } else {
                        reading = false;
                    }
                }
            }
            composite.endStructure(desc);
            // Bit 1 stays clear when CGPN was absent, which makes the constructor build the
            // default CPGNData.
            return new CloudGameInitializeFinish(seen, (CPGNData) cgpn, null);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, CloudGameInitializeFinish cloudGameInitializeFinish) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(cloudGameInitializeFinish, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            CloudGameInitializeFinish.write$Self(cloudGameInitializeFinish, composite, desc);
            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CloudGameInitializeFinish) value);
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudGameInitializeFinish", INSTANCE, 1);
            // Optional, so input without CGPN is accepted rather than rejected.
            serialDescriptor.addElement("CGPN", true);
            descriptor = serialDescriptor;
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }
    }

    public static final void write$Self(
            CloudGameInitializeFinish self,
            CompositeEncoder output,
            SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Compares against a freshly built default whose version is "". Because CPGNData.equals
        // compares versions, any cgpn with version "" is omitted unless the encoder asks for
        // defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.cgpn, new CloudGameInitializeFinish.CPGNData(null, 1, null))) {
            output.encodeSerializableElement(serialDesc, 0, CloudGameInitializeFinish.CPGNData.$serializer.INSTANCE, self.cgpn);
        }
    }

    // Used by the serializer: a missing field falls back to a default CPGNData.
    public CloudGameInitializeFinish(
            int seen,
            CloudGameInitializeFinish.CPGNData cgpn,
            SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // A missing CGPN gets the default CPGNData with version "", so decoding always leaves cgpn
        // non-null.
        if ((seen & 1) == 0) {
            this.cgpn = new CloudGameInitializeFinish.CPGNData(null, 1, null);
        } else {
            this.cgpn = cgpn;
        }
    }
}

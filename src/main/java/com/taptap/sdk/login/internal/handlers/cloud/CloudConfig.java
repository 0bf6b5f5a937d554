/*
 * Pairs two strings with a nested CPGNData holding a String array, and maps them through
 * kotlinx.serialization under the keys package_name, sdk_info and CGPN; the array sits under key
 * login. Each class pairs a $serializer singleton, reached through its Companion, with a static
 * write$Self that emits elements in index order between beginStructure and endStructure. Decoding
 * reads each element into a local, ORs one bit per element into seen, and hands the mask to a
 * synthetic constructor. That constructor throws a missing-field exception unless every bit is
 * set, because every element here is required. Element 2 is decoded by CPGNData's own serializer.
 */
package com.taptap.sdk.login.internal.handlers.cloud;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class CloudConfig {

    /**
     * Element 0 under key "package_name", bit 1 of seen.
     */
    private final String packageName;

    /**
     * Element 1 under key "sdk_info", bit 2.
     */
    private final String sdkInfo;

    /**
     * Element 2 under key "CGPN", bit 4, written and read through CPGNData.$serializer.
     */
    private final CPGNData cgpn;

    public static final Companion Companion = new Companion(null);

    /**
     * Stores the values without any presence check; only the serializer constructor validates.
     */
    public CloudConfig(String packageName, String sdkInfo, CPGNData cgpn) {
        super();
        this.packageName = packageName;
        this.sdkInfo = sdkInfo;
        this.cgpn = cgpn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CloudConfig)) return false;
        CloudConfig cloudConfig = (CloudConfig) other;
        // Fields are compared in order. cgpn equality is content-based over its array, so two
        // configs holding distinct but equal arrays compare equal.
        if (!Intrinsics.areEqual(this.packageName, cloudConfig.packageName)) return false;
        if (!Intrinsics.areEqual(this.sdkInfo, cloudConfig.sdkInfo)) return false;
        if (!Intrinsics.areEqual(this.cgpn, cloudConfig.cgpn)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds with multiplier 31: (h(packageName) * 31 + h(sdkInfo)) * 31 + h(cgpn), where
        // h(cgpn) comes from Arrays.hashCode over the array contents. The fields are dereferenced
        // directly.
        return ((packageName.hashCode() * 31 + sdkInfo.hashCode()) * 31) + cgpn.hashCode();
    }

    @Override
    public String toString() {
        return "CloudConfig(packageName=" + packageName + ", sdkInfo=" + sdkInfo + ", cgpn=" + cgpn + ')';
    }

    /**
     * Wraps a String array. Equality, hashing and toString all go through java.util.Arrays, so
     * array contents rather than identity decide them.
     */
    public static final class CPGNData {

        /**
         * Element 0 under key "login", required, tracked by bit 1.
         */
        private final String[] supportedVersion;

        public static final Companion Companion = new Companion(null);

        public CPGNData(String[] supportedVersion) {
            super();
            this.supportedVersion = supportedVersion;
        }

        // Used by the serializer: bits of seen mark which fields were decoded.
        public CPGNData(
                int seen,
                String[] supportedVersion,
                SerializationConstructorMarker serializationConstructorMarker) {
            super();
            // Mask 1 means input without the login element throws through
            // throwMissingFieldException.
            if (1 != (seen & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, CloudConfig.CPGNData.$serializer.INSTANCE.getDescriptor());
            }
            this.supportedVersion = supportedVersion;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CloudConfig.CPGNData)) return false;
            CloudConfig.CPGNData data = (CloudConfig.CPGNData) other;
            // Arrays.equals compares length and then each element with equals, and treats two null
            // arrays as equal.
            if (!Arrays.equals(this.supportedVersion, data.supportedVersion)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(this.supportedVersion);
        }

        @Override
        public String toString() {
            // Arrays.toString renders the elements, for example [a, b], instead of the array's
            // identity string.
            return "CPGNData(supportedVersion=" + Arrays.toString(this.supportedVersion) + ')';
        }

        public static final class $serializer implements GeneratedSerializer {

            public static final $serializer INSTANCE = new $serializer();

            public static final SerialDescriptor descriptor;

            public KSerializer[] childSerializers() {
                // ReferenceArraySerializer is given String's class so that decoding builds a typed
                // String[]; each call creates a new serializer instance.
                return new KSerializer[]{new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE)};
            }

            public CloudConfig.CPGNData deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(desc);
                Object versions = null;
                int seen = 0;
                // In sequential mode the single element is read once and seen is set to 1.
                if (composite.decodeSequentially()) {
                    versions = composite.decodeSerializableElement(desc, 0, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), null);
                    seen = 1;
                } else {
                    // cycle serves as the loop flag and drops to 0 when the decoder reports
                    // DECODE_DONE.
                    int cycle = 1;
                    while (cycle != 0) {
                        int elementType = composite.decodeElementIndex(desc);
                        if (elementType != CompositeDecoder.DECODE_DONE) {
                            if (elementType != 0) {
                                throw new UnknownFieldException(elementType);
                            }
                            versions = composite.decodeSerializableElement(desc, 0, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), versions);
                            seen = 1;
                        } else {
                            cycle = 0;
                        }
                    }
                }
                composite.endStructure(desc);
                // The cast holds because the array serializer was built for String elements. The
                // constructor then checks bit 1.
                return new CloudConfig.CPGNData(seen, (String[]) versions, null);
            }

            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public void serialize(Encoder encoder, CloudConfig.CPGNData value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor desc = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(desc);
                CloudConfig.CPGNData.write$Self(value, composite, desc);
                composite.endStructure(desc);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (CloudConfig.CPGNData) value);
            }

            static {
                // One element, login, marked not optional.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudConfig.CPGNData", INSTANCE, 1);
                serialDescriptor.addElement("login", false);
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
                return CloudConfig.CPGNData.$serializer.INSTANCE;
            }
        }


        /**
         * Always encodes the array, because a required element has no default to skip.
         */
        public static final void write$Self(CloudConfig.CPGNData self, CompositeEncoder output, SerialDescriptor serialDesc
        ) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            output.encodeSerializableElement(serialDesc, 0, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), self.supportedVersion);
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

        public static final CloudConfig.$serializer INSTANCE = new CloudConfig.$serializer();

        public static final SerialDescriptor descriptor;

        public KSerializer[] childSerializers() {
            // Child serializers in index order: two strings, then the nested CPGNData serializer.
            return new KSerializer[] {StringSerializer.INSTANCE, StringSerializer.INSTANCE, CloudConfig.CPGNData.$serializer.INSTANCE};
        }

        /**
         * flag lets elements 1 and 2 share the single seen |= step after the branch.
         */
        public CloudConfig deserialize(Decoder decoder) {
            int flag;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            Object cgpn = null;
            int seen = 0;
            String packageName = null;
            String sdkInfo = null;
            if (composite.decodeSequentially()) {
                packageName = composite.decodeStringElement(desc, 0);
                sdkInfo = composite.decodeStringElement(desc, 1);
                cgpn = composite.decodeSerializableElement(desc, 2, CloudConfig.CPGNData.$serializer.INSTANCE, null);
                // 7 = 1|2|4, so all three elements count as present.
                seen = 7;
            } else {
                boolean reading = true;
                while (reading) {
                    int elementType = composite.decodeElementIndex(desc);
                    if (elementType != CompositeDecoder.DECODE_DONE) {
                        if (elementType != 0) {
                            if (elementType != 1) {
                                if (elementType != 2) {
                                    throw new UnknownFieldException(elementType);
                                }
                                cgpn = composite.decodeSerializableElement(desc, 2, CloudConfig.CPGNData.$serializer.INSTANCE, cgpn);
                                flag = 4;
                            } else {
                                sdkInfo = composite.decodeStringElement(desc, 1);
                                flag = 2;
                            }
                            seen |= flag;
                        } else {
                            packageName = composite.decodeStringElement(desc, 0);
                            seen |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            composite.endStructure(desc);
            // The mask goes to the synthetic constructor, which rejects any input missing one of
            // the three keys.
            return new CloudConfig(seen, packageName, sdkInfo, (CloudConfig.CPGNData) cgpn, null);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, CloudConfig cloudConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(cloudConfig, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            CloudConfig.write$Self(cloudConfig, composite, desc);
            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CloudConfig) value);
        }

        static {
            // All three elements are marked not optional, which matches mask 7 in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudConfig", INSTANCE, 3);
            serialDescriptor.addElement("package_name", false);
            serialDescriptor.addElement("sdk_info", false);
            serialDescriptor.addElement("CGPN", false);
            descriptor = serialDescriptor;
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }
    }

    /**
     * Writes all three elements unconditionally in index order, matching the descriptor.
     */
    public static final void write$Self(
            CloudConfig self,
            CompositeEncoder output,
            SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.packageName);
        output.encodeStringElement(serialDesc, 1, self.sdkInfo);
        output.encodeSerializableElement(serialDesc, 2, CloudConfig.CPGNData.$serializer.INSTANCE, self.cgpn);
    }

    // Used by the serializer: bits of seen mark which fields were decoded.
    public CloudConfig(
            int seen,
            String packageName,
            String sdkInfo,
            CloudConfig.CPGNData cgpn,
            SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // Mask 7 covers the three required bits. For example, seen = 3 (no CGPN) gives 3 & 7 = 3,
        // which is not 7, so the exception is thrown for CGPN.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, CloudConfig.$serializer.INSTANCE.getDescriptor());
        }
        this.packageName = packageName;
        this.sdkInfo = sdkInfo;
        this.cgpn = cgpn;
    }
}

/*
 * Wraps a list of TapLog entries as a single serializable batch, with its own
 * kotlinx.serialization serializer. The only element, logs, is optional: decoding it as absent
 * gives a new empty list. writeSelf leaves out an empty list unless the encoder asks for defaults.
 * Each TapLog in the list is handled by TapLog's serializer, which in turn passes each content
 * entry to TapLogContent's serializer. Unlike the other two types, this class does not implement
 * java.io.Serializable.
 */
package com.taptap.sdk.openlog.internal.bean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;


public final class TapLogGroup {

    public static final Companion Companion = new Companion(null);

    /**
     * hashCode calls logs.hashCode() directly, so logs must not be null.
     */
    private List<TapLog> logs;

    public TapLogGroup(List<TapLog> logs) {
        this.logs = logs;
    }

    // Applies the default value of logs when bit 0 of mask is set.
    public TapLogGroup(List logs, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : logs);
    }

    // Used by the serializer; bit 0 of seen marks logs as decoded.
    public TapLogGroup(int seen, List logs, SerializationConstructorMarker serializationConstructorMarker) {
        // A clear bit 0 means logs was absent, so a fresh empty list is used.
        if ((seen & 1) == 0) {
            this.logs = new ArrayList();
        } else {
            this.logs = logs;
        }
    }

    public static final void writeSelf(TapLogGroup tapLogGroup, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        // An empty list equals the default and is skipped unless the encoder wants defaults; for
        // example, TapLogGroup(new ArrayList()) then encodes as a structure with no elements.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(tapLogGroup.logs, new ArrayList())) {
            output.encodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(TapLog.$serializer.INSTANCE), tapLogGroup.logs);
        }
    }

    public final List<TapLog> getLogs() {
        // Returns the list instance held in the field itself.
        return this.logs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TapLogGroup)) {
            return false;
        }
        return Intrinsics.areEqual(this.logs, ((TapLogGroup) obj).logs);
    }

    @Override
    public int hashCode() {
        return this.logs.hashCode();
    }

    @Override
    public String toString() {
        return "TapLogGroup(logs=" + this.logs + ')';
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // There is one element, so 0 is the only valid index.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.openlog.internal.bean.TapLogGroup", INSTANCE, 1);
            pluginDescriptor.addElement("logs", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public TapLogGroup deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean sequential = composite.decodeSequentially();
            // Sequential decoding always reads logs, so seen starts at 1 there; the other path
            // resets it to 0 until index 0 appears.
            int seen = 1;
            Object logs;
            if (sequential) {
                logs = composite.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(TapLog.$serializer.INSTANCE), null);
            } else {
                logs = null;
                int reading = 1;
                seen = 0;
                while (reading != 0) {
                    // Any index other than 0 throws UnknownFieldException, and DECODE_DONE stops
                    // the loop.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // The logs read so far are passed as the previous value in case index 0
                        // repeats.
                        logs = composite.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(TapLog.$serializer.INSTANCE), logs);
                        seen = 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            composite.endStructure(descriptor);
            // seen = 0 here means logs never appeared, and the constructor supplies an empty list.
            return new TapLogGroup(seen, (List) logs, null);
        }

        public void serialize(Encoder encoder, TapLogGroup value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TapLogGroup.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; a value that is not a TapLogGroup fails the cast.
            serialize(encoder, (TapLogGroup) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            // The single child serializer, at index 0, handles a list of TapLog.
            return new KSerializer[]{new ArrayListSerializer(TapLog.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}

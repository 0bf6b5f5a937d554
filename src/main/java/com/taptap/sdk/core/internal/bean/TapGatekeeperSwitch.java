/*
 * Holds two optional on/off flags and the kotlinx.serialization serializer that reads and writes
 * them under the keys "auto_event" and "heartbeat". Encoding runs from serialize into writeSelf,
 * which leaves out a flag that is null unless the output format asks for defaults. Decoding runs
 * from deserialize into the bitmask constructor, which keeps only the flags actually read and
 * leaves the others null, so an omitted flag comes back as null. The serializer singleton and its
 * descriptor are built once in a static block, and Companion.serializer hands that singleton out.
 * Equality, hash and text form cover both flags, with null counted as a distinct value.
 */
package com.taptap.sdk.core.internal.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class TapGatekeeperSwitch {
    /**
     * Single holder through which callers get this type's serializer.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Three states: true, false, or null when no value was given or decoded; heartbeat below
     * follows the same rule.
     */
    private Boolean autoEvent;

    private Boolean heartbeat;

    /**
     * Used only by deserialize: bit 0 of seen means autoEvent was read and bit 1 means heartbeat
     * was read, and a clear bit stores null whatever argument was passed. For example, seen = 2
     * yields autoEvent null and keeps the given heartbeat.
     */
    public TapGatekeeperSwitch(int seen, Boolean autoEvent, Boolean heartbeat, SerializationConstructorMarker marker) {
        if ((seen & 1) == 0) {
            this.autoEvent = null;
        } else {
            this.autoEvent = autoEvent;
        }
        if ((seen & 2) == 0) {
            this.heartbeat = null;
        } else {
            this.heartbeat = heartbeat;
        }
    }

    /**
     * Element indices 0 and 1 must match the order of addElement in the descriptor. A null flag is
     * skipped unless the encoder wants defaults, and because the bitmask constructor turns a
     * missing flag back into null, a write followed by a read gives an equal object.
     */
    public static final void writeSelf(TapGatekeeperSwitch self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.autoEvent != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, self.autoEvent);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.heartbeat != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, self.heartbeat);
        }
    }

    public final Boolean getAutoEvent() {
        return this.autoEvent;
    }

    public final Boolean getHeartbeat() {
        return this.heartbeat;
    }

    /**
     * Direct constructor; either flag may be null.
     */
    public TapGatekeeperSwitch(Boolean autoEvent, Boolean heartbeat) {
        this.autoEvent = autoEvent;
        this.heartbeat = heartbeat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapGatekeeperSwitch)) {
            return false;
        }
        TapGatekeeperSwitch tapGatekeeperSwitch = (TapGatekeeperSwitch) other;
        if (!Intrinsics.areEqual(this.autoEvent, tapGatekeeperSwitch.autoEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heartbeat, tapGatekeeperSwitch.heartbeat)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean autoEvent = this.autoEvent;
        // A null flag contributes 0. For example, autoEvent true (Boolean hash 1231) and heartbeat
        // null give 1231 * 31 + 0 = 38161.
        int hashCode = (autoEvent == null ? 0 : autoEvent.hashCode()) * 31;
        Boolean heartbeat = this.heartbeat;
        return hashCode + (heartbeat != null ? heartbeat.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TapGatekeeperSwitch(autoEvent=" + this.autoEvent + ", heartbeat=" + this.heartbeat + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<TapGatekeeperSwitch> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<TapGatekeeperSwitch> {
        /**
         * INSTANCE and descriptor are assigned together in the static block below, so serializer()
         * never returns a singleton without its descriptor.
         */
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The last argument is the element count, and it must equal the number of addElement
            // calls that follow. Passing true to addElement marks an element optional, so input
            // that lacks the key decodes to null instead of failing.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.core.internal.bean.TapGatekeeperSwitch", serializer, 2);
            serialDescriptor.addElement("auto_event", true);
            serialDescriptor.addElement("heartbeat", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // One nullable Boolean serializer per element, in the same index order as the
            // descriptor.
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer)};
        }

        @Override
        public TapGatekeeperSwitch deserialize(Decoder decoder) {
            int seen;
            Object heartbeat;
            Object autoEvent;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The format promises every element in index order, so both are read directly and both
            // presence bits are set at once (seen = 3).
            if (input.decodeSequentially()) {
                BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
                autoEvent = input.decodeNullableSerializableElement(descriptor, 0, booleanSerializer, null);
                heartbeat = input.decodeNullableSerializableElement(descriptor, 1, booleanSerializer, null);
                seen = 3;
            } else {
                // Keyed formats report elements in any order and may leave some out, so each read
                // sets its own bit in seen and the loop runs until DECODE_DONE.
                autoEvent = null;
                heartbeat = null;
                boolean reading = true;
                seen = 0;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // Any index other than 0 or 1 is rejected below rather than skipped.
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        // The value read earlier is passed as the previous value, so if a key
                        // repeats, the later occurrence is the one kept.
                        autoEvent = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, autoEvent);
                        seen |= 1;
                    } else if (index == 1) {
                        heartbeat = input.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, heartbeat);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the object is built, so the decoder's
            // end-of-structure handling runs even when only some elements were read.
            input.endStructure(descriptor);
            return new TapGatekeeperSwitch(seen, (Boolean) autoEvent, (Boolean) heartbeat, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.internal.GeneratedSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TapGatekeeperSwitch value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TapGatekeeperSwitch.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}

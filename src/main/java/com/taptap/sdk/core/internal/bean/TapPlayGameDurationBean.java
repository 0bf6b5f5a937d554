/*
 * Records a device-wide duration alongside a list of per-user duration entries, with a
 * kotlinx.serialization serializer. The defaults are -1 for deviceDuration and an empty ArrayList
 * for userDuration. Both the no-argument constructor (through the mask constructor) and the
 * bitmask constructor used when decoding apply these defaults. writeSelf skips a field that equals
 * its default unless the format asks for defaults, so a default value is written as an absent key
 * and read back as the same default. List entries are written and read with TapUserDurationBean's
 * serializer wrapped in an ArrayListSerializer.
 */
package com.taptap.sdk.core.internal.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * The serializer that the annotation names is the nested $serializer, also reachable through
 * Companion.serializer().
 */
@kotlinx.serialization.Serializable
public final class TapPlayGameDurationBean {
    public static final Companion Companion = new Companion(null);
    /**
     * -1 means no device duration has been set; writeSelf and both default-applying constructors
     * use that value.
     */
    private long deviceDuration;
    /**
     * Both public constructors store a non-null list, since one checks for null and the other
     * substitutes an empty ArrayList.
     */
    private List<TapUserDurationBean> userDuration;

    /**
     * Used only by deserialize: bit 0 of seen keeps deviceDuration and bit 1 keeps the list, and a
     * clear bit stores the default. For example, seen = 1 keeps the decoded duration and stores a
     * new empty ArrayList.
     */
    public TapPlayGameDurationBean(int seen, long deviceDuration, List userDuration, SerializationConstructorMarker marker) {
        this.deviceDuration = (seen & 1) == 0 ? -1 : deviceDuration;
        if ((seen & 2) == 0) {
            this.userDuration = new ArrayList();
        } else {
            this.userDuration = userDuration;
        }
    }

    public static final void writeSelf(TapPlayGameDurationBean self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // A duration of -1 is treated as the default and omitted; any other value, 0 included, is
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.deviceDuration != -1) {
            output.encodeLongElement(serialDesc, 0, self.deviceDuration);
        }
        // Intrinsics.areEqual falls back to List.equals, so any empty list, whatever its class,
        // counts as the default and is omitted.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.userDuration, new ArrayList())) {
            output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer(TapUserDurationBean.$serializer.INSTANCE), self.userDuration);
        }
    }

    public final long getDeviceDuration() {
        return this.deviceDuration;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<TapUserDurationBean> getUserDuration() {
        return this.userDuration;
    }

    public final void setDeviceDuration(long deviceDuration) {
        this.deviceDuration = deviceDuration;
    }

    public TapPlayGameDurationBean(long deviceDuration, List<TapUserDurationBean> userDuration) {
        Intrinsics.checkNotNullParameter(userDuration, "userDuration");
        this.deviceDuration = deviceDuration;
        this.userDuration = userDuration;
    }

    /**
     * Each set bit in mask overrides its argument: bit 0 replaces deviceDuration with -1, and bit
     * 1 replaces the list with a new empty ArrayList.
     */
    public TapPlayGameDurationBean(long deviceDuration, List userDuration, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : deviceDuration, (mask & 2) != 0 ? new ArrayList() : userDuration);
    }

    public TapPlayGameDurationBean() {
        // A mask of 3 sets both bits, so the 0L and null passed here are never used and the result
        // is (-1, empty list).
        this(0L, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapPlayGameDurationBean)) {
            return false;
        }
        TapPlayGameDurationBean tapPlayGameDurationBean = (TapPlayGameDurationBean) other;
        if (this.deviceDuration != tapPlayGameDurationBean.deviceDuration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userDuration, tapPlayGameDurationBean.userDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, the default bean gives Long.hashCode(-1) = 0 and an empty list hash of 1,
        // so 0 * 31 + 1 = 1.
        return (Long.hashCode(this.deviceDuration) * 31) + this.userDuration.hashCode();
    }

    @Override
    public String toString() {
        return "TapPlayGameDurationBean(deviceDuration=" + this.deviceDuration + ", userDuration=" + this.userDuration + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<TapPlayGameDurationBean> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<TapPlayGameDurationBean> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        public $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.core.internal.bean.TapPlayGameDurationBean", serializer, 2);
            // Both elements are optional, so a missing key leaves its default in place.
            serialDescriptor.addElement("deviceDuration", true);
            serialDescriptor.addElement("userDuration", true);
            descriptor = serialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Order matches the element indices: the long duration, then the list of user entries.
            return new KSerializer[]{LongSerializer.INSTANCE, new ArrayListSerializer(TapUserDurationBean.$serializer.INSTANCE)};
        }

        @Override
        public TapPlayGameDurationBean deserialize(Decoder decoder) {
            int seen;
            long deviceDuration;
            Object userDuration;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Sequential formats supply both elements in order, so both presence bits are set
            // directly.
            if (input.decodeSequentially()) {
                deviceDuration = input.decodeLongElement(descriptor, 0);
                userDuration = input.decodeSerializableElement(descriptor, 1, new ArrayListSerializer(TapUserDurationBean.$serializer.INSTANCE), null);
                seen = 3;
            } else {
                userDuration = null;
                // Placeholder only; if index 0 is never read, bit 0 stays clear and the bitmask
                // constructor stores -1 instead of this 0.
                deviceDuration = 0;
                boolean reading = true;
                seen = 0;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        deviceDuration = input.decodeLongElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        // The list decoded so far is passed as the previous value, which the
                        // library may merge with or replace when the key repeats.
                        userDuration = input.decodeSerializableElement(descriptor, 1, new ArrayListSerializer(TapUserDurationBean.$serializer.INSTANCE), userDuration);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // The cast is unchecked; the element serializer used above produces
            // TapUserDurationBean entries.
            return new TapPlayGameDurationBean(seen, deviceDuration, (List) userDuration, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.internal.GeneratedSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TapPlayGameDurationBean value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TapPlayGameDurationBean.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}

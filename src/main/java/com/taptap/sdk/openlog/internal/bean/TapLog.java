/*
 * Holds one log entry, an int time plus a list of TapLogContent pairs, and carries its own
 * kotlinx.serialization serializer. Encoding runs from $serializer.serialize to writeSelf.
 * writeSelf always writes time, and writes content only when it differs from an empty list or when
 * the encoder asks for defaults. Decoding reads elements into locals, records which ones were
 * present in a bit mask, and passes both to the mask-taking constructor. That constructor fails
 * when time is absent and uses an empty list when content is absent. Each content element goes
 * through TapLogContent's serializer, and TapLogGroup nests lists of these entries.
 */
package com.taptap.sdk.openlog.internal.bean;

import java.io.Serializable;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;


@kotlinx.serialization.Serializable
public final class TapLog implements Serializable {

    public static final Companion Companion = new Companion(null);

    /**
     * Required on decode: the serializer constructor throws a missing-field error when this
     * element was not read.
     */
    private int time;

    /**
     * Becomes a new empty ArrayList when it is absent from the input or defaulted through the mask
     * constructor.
     */
    private List<TapLogContent> content;

    public TapLog(int time, List<TapLogContent> content) {
        this.time = time;
        this.content = content;
    }

    // Applies the default value of each parameter whose bit is set in mask.
    public TapLog(int time, List content, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : time, (mask & 2) != 0 ? new ArrayList() : content);
    }

    // Used by the serializer; bit 0 of seen marks time, bit 1 marks content as decoded.
    public TapLog(int seen, int time, List content, SerializationConstructorMarker serializationConstructorMarker) {
        // A clear bit 0 means time was never decoded; for example, input holding only content
        // gives seen = 2, so this throws before any field is set.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.time = time;
        // Content is optional: seen = 1 (time only) gives it a fresh empty list instead of the
        // null local passed from deserialize.
        if ((seen & 2) == 0) {
            this.content = new ArrayList();
        } else {
            this.content = content;
        }
    }

    public static final void writeSelf(TapLog tapLog, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        // Time has no default, so it is always written at index 0.
        output.encodeIntElement(serialDescriptor, 0, tapLog.time);
        // A content list equal to an empty list is the default and is skipped unless the encoder
        // requests defaults; List equality compares elements, so any empty list matches.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(tapLog.content, new ArrayList())) {
            output.encodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer(TapLogContent.$serializer.INSTANCE), tapLog.content);
        }
    }

    public final List<TapLogContent> getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TapLog)) {
            return false;
        }
        TapLog tapLog = (TapLog) obj;
        return this.time == tapLog.time && Intrinsics.areEqual(this.content, tapLog.content);
    }

    @Override
    public int hashCode() {
        // Combines time times 31 with the content hash, so objects that equals treats as equal
        // hash the same; content must not be null here.
        return (this.time * 31) + this.content.hashCode();
    }

    @Override
    public String toString() {
        return "TapLog(time=" + this.time + ", content=" + this.content + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton, usable with any kotlinx.serialization format.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name, and the element order fixes
            // indices 0 (time) and 1 (content) used in deserialize and writeSelf; the false and
            // true flags mark time required and content optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.openlog.internal.bean.TapLog", INSTANCE, 2);
            pluginDescriptor.addElement("time", false);
            pluginDescriptor.addElement("content", true);
            descriptor = pluginDescriptor;
        }

        public $serializer() {
        }

        @Override
        public TapLog deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int time;
            Object content;
            int seen;
            // Sequential formats deliver both elements in index order, so both count as present
            // (seen = 3).
            if (composite.decodeSequentially()) {
                time = composite.decodeIntElement(descriptor, 0);
                content = composite.decodeSerializableElement(descriptor, 1, new ArrayListSerializer(TapLogContent.$serializer.INSTANCE), null);
                seen = 3;
            } else {
                content = null;
                time = 0;
                seen = 0;
                int reading = 1;
                // Any index other than 0 or 1 throws UnknownFieldException.
                while (reading != 0) {
                    // Other formats may present elements in any order or leave them out: each
                    // element read sets its bit, and DECODE_DONE ends the loop.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            // The content read so far is passed in as the previous value in case
                            // this element appears again.
                            content = composite.decodeSerializableElement(descriptor, 1, new ArrayListSerializer(TapLogContent.$serializer.INSTANCE), content);
                            seen |= 2;
                            continue;
                        }
                        time = composite.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            composite.endStructure(descriptor);
            // The mask constructor applies the missing-time check and the empty-content default.
            return new TapLog(seen, time, (List) content, null);
        }

        public void serialize(Encoder encoder, TapLog value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TapLog.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; a value that is not a TapLog fails the cast with
            // ClassCastException.
            serialize(encoder, (TapLog) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            // The order matches the descriptor: index 0 is an int, index 1 is a list of
            // TapLogContent.
            ArrayListSerializer contentSerializer = new ArrayListSerializer(TapLogContent.$serializer.INSTANCE);
            return new KSerializer[]{IntSerializer.INSTANCE, contentSerializer};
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

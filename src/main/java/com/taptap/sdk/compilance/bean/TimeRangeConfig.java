/*
 * Holds a start string, an end string, a UITipsText and a list of strings called holidays, and
 * converts them to and from kotlinx.serialization formats. The nested $serializer reads the four
 * keys either in declaration order or by index and records which ones were present in a bitmask.
 * The mask constructor uses that mask to default the two strings to empty and the other two fields
 * to null. writeSelf mirrors those defaults and skips any element that still equals its default
 * unless the encoder asks for defaults. The text element nests UITipsText's serializer, which
 * nests TipsDesc's, so one decode walks all three levels.
 */
package com.taptap.sdk.compilance.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class TimeRangeConfig {
    /**
     * Single shared companion instance. Its serializer() method hands out the one
     * $serializer.INSTANCE.
     */
    public static final TimeRangeConfigCompanion Companion = new TimeRangeConfigCompanion(null);
    private final String timeStart;
    private final String timeEnd;
    private final UITipsText text;
    private final List holidays;

    public static final class TimeRangeConfigCompanion {
        private TimeRangeConfigCompanion() {
        }

        /**
         * The marker argument is ignored. This overload only delegates to the private constructor
         * so that the static field above can build the instance.
         */
        public TimeRangeConfigCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return TimeRangeConfig.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final TimeRangeConfig.$serializer INSTANCE = new TimeRangeConfig.$serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The last argument, 4, is the element count. It must match the addElement calls below
            // and every index used in deserialize and writeSelf.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.bean.TimeRangeConfig", INSTANCE, 4);
            // All four keys are optional. An absent time_start or time_end becomes "", and an
            // absent text or holidays becomes null.
            builder.addElement("time_start", true);
            builder.addElement("time_end", true);
            builder.addElement("text", true);
            builder.addElement("holidays", true);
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
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both string slots and the list items share one StringSerializer. The holidays slot
            // is a nullable ArrayList of strings whose items are decoded as non-null strings. The
            // array order must follow the element indexes.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(UITipsText.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(stringSerializer))};
        }

        @Override
        public TimeRangeConfig deserialize(Decoder decoder) {
            int seen;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean sequential = composite.decodeSequentially();
            Object timeStart = null;
            Object timeEnd;
            Object text;
            Object holidays;
            if (sequential) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                timeStart = composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
                timeEnd = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                text = composite.decodeNullableSerializableElement(descriptor, 2, UITipsText.$serializer.INSTANCE, null);
                holidays = composite.decodeNullableSerializableElement(descriptor, 3, new ArrayListSerializer(stringSerializer), null);
                // With every bit set, an explicit null read for time_start or time_end stays null
                // instead of being replaced by the "" default.
                seen = 15;
            } else {
                holidays = null;
                text = null;
                timeEnd = null;
                boolean reading = true;
                seen = 0;
                while (reading) {
                    // DECODE_DONE ends the loop. Other indexes select a field, so keys can
                    // arrive in any order.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        switch (index) {
                            case 0:
                                timeStart = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, timeStart);
                                seen |= 1;
                                continue;
                            case 1:
                                timeEnd = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, timeEnd);
                                seen |= 2;
                                continue;
                            case 2:
                                text = composite.decodeNullableSerializableElement(descriptor, 2, UITipsText.$serializer.INSTANCE, text);
                                seen |= 4;
                                continue;
                            case 3:
                                // A new list serializer is built on each read. The list read so
                                // far is passed back in, and a repeated key ends with the later
                                // result.
                                holidays = composite.decodeNullableSerializableElement(descriptor, 3, new ArrayListSerializer(StringSerializer.INSTANCE), holidays);
                                seen |= 8;
                                continue;
                            default:
                                // An index outside 0 to 3 aborts the decode with
                                // UnknownFieldException.
                                throw new UnknownFieldException(index);
                        }
                    }

                    reading = false;
                }
            }

            composite.endStructure(descriptor);
            // Example: input holding only time_start and holidays gives seen = 1 | 8 = 9. timeEnd
            // then becomes "" and text becomes null.
            return new TimeRangeConfig(seen, ((String)timeStart), ((String)timeEnd), ((UITipsText)text), ((List)holidays), null);
        }

        public void serialize(Encoder encoder, TimeRangeConfig value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TimeRangeConfig.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. A value that is not a TimeRangeConfig fails
            // the cast.
            serialize(encoder, (TimeRangeConfig) value);
        }
    }

    public final String getTimeStart() {
        return this.timeStart;
    }

    public final String getTimeEnd() {
        return this.timeEnd;
    }

    public final UITipsText getText() {
        return this.text;
    }

    public final List getHolidays() {
        return this.holidays;
    }

    // Bit n of seen is set when element n was present; absent elements take their defaults.
    public TimeRangeConfig(int seen, String timeStart, String timeEnd, UITipsText text, List list, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // A cleared bit gives "" rather than null. timeStart can be null only when the key was
        // present with an explicit null.
        if ((seen & 1) == 0) {
            this.timeStart = "";
        } else {
            this.timeStart = timeStart;
        }

        if ((seen & 2) == 0) {
            this.timeEnd = "";
        } else {
            this.timeEnd = timeEnd;
        }

        if ((seen & 4) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }

        // Unlike the two strings, holidays defaults to null, so callers must handle a missing
        // list.
        if ((seen & 8) == 0) {
            this.holidays = null;
        } else {
            this.holidays = list;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TimeRangeConfig)) {
            return false;
        }

        // Strings are compared by content and with null awareness. An absent time_start, which
        // holds "", and an explicit null therefore make two instances unequal.
        if (!Intrinsics.areEqual(this.timeStart, ((TimeRangeConfig) other).timeStart)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.timeEnd, ((TimeRangeConfig) other).timeEnd)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.text, ((TimeRangeConfig) other).text)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.holidays, ((TimeRangeConfig) other).holidays)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String timeStart = this.timeStart;
        // A null field adds 0. The result is ((h0 * 31 + h1) * 31 + h2) * 31 + h3, taken over
        // timeStart, timeEnd, text and holidays, so it is consistent with equals.
        int holidaysHash = 0;
        int timeStartHash = timeStart == null ? 0 : timeStart.hashCode();
        String timeEnd = this.timeEnd;
        int result = (timeEnd == null ? 0 : timeEnd.hashCode()) + timeStartHash * 0x1F;
        UITipsText text = this.text;
        int textHash = text == null ? 0 : text.hashCode();
        List holidays = this.holidays;
        if (holidays != null) {
            holidaysHash = holidays.hashCode();
        }

        return (textHash + result * 0x1F) * 0x1F + holidaysHash;
    }

    @Override
    public String toString() {
        return "TimeRangeConfig(timeStart=" + this.timeStart + ", timeEnd=" + this.timeEnd + ", text=" + this.text + ", holidays=" + this.holidays + ')';
    }

    public static final void writeSelf(TimeRangeConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Omission depends on a comparison with the "" default. An empty start is left out. A null
        // start differs from "", so it is written as an explicit null and decodes back as null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.timeStart, "")) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.timeStart);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.timeEnd, "")) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.timeEnd);
        }

        // The default here is null, so a missing text is left out unless the encoder asks for
        // defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.text != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, UITipsText.$serializer.INSTANCE, self.text);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.holidays != null) {
            // As in deserialize, a new list serializer is created on every write.
            output.encodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer(StringSerializer.INSTANCE), self.holidays);
        }
    }
}

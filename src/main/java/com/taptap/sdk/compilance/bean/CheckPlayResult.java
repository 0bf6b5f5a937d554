/*
 * Describes a play-check outcome as a remaining time plus a title and description, and converts it
 * to and from kotlinx.serialization formats under the keys remain_time, title and description.
 * $serializer decodes into locals and a seen bitmask, which the seen-aware constructor turns into
 * fields, using 0 and "" for absent keys. writeSelf leaves out values equal to those defaults
 * unless the format encodes defaults. Callers can also build instances from three explicit values,
 * or from a mask that picks defaults per argument, and can change all three fields through
 * setters. The setters and the three-argument constructor reject a null title or description, and
 * hashCode calls hashCode on both without a null test.
 */
package com.taptap.sdk.compilance.bean;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class CheckPlayResult {

    private int remainTime;
    private String title;
    private String description;

    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared before the static block, which passes INSTANCE into the descriptor; it must
         * already be set at that point.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        public $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                    "com.taptap.sdk.compilance.bean.CheckPlayResult",
                    INSTANCE, 3);
            // Indices follow call order, with remain_time at 0, title at 1 and description at 2.
            // The true flag lets any of them be missing from input.
            serialDesc.addElement("remain_time", true);
            serialDesc.addElement("title", true);
            serialDesc.addElement("description", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // These serializers are not wrapped with getNullable, which matches the
            // decodeIntElement and decodeStringElement calls below.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public CheckPlayResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // remainTime starts at 0 and the strings at null; a string left null here is replaced
            // by "" in the constructor because its seen bit stays clear.
            int remainTime = 0;
            String title = null;
            String description = null;
            int seen0 = 0;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode all three elements are read in order and seen0 becomes 7 (1|2|4),
            // so no defaults apply.
            if (input.decodeSequentially()) {
                remainTime = input.decodeIntElement(descriptor, 0);
                title = input.decodeStringElement(descriptor, 1);
                description = input.decodeStringElement(descriptor, 2);
                seen0 = 7;
            } else {
                boolean reading = true;
                while (reading) {
                    // Keys may arrive in any order. Each case sets bit 1 << index, a repeated key
                    // keeps its last value, and any other index throws UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // 解码结束
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            remainTime = input.decodeIntElement(descriptor, 0);
                            seen0 |= 1;
                            break;
                        case 1:
                            title = input.decodeStringElement(descriptor, 1);
                            seen0 |= 2;
                            break;
                        case 2:
                            description = input.decodeStringElement(descriptor, 2);
                            seen0 |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // For example, {"remain_time":30} gives seen0 1, so the result has remainTime 30 and
            // empty title and description.
            return new CheckPlayResult(seen0, remainTime, title, description, null);
        }

        public void serialize(Encoder encoder, CheckPlayResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // writeSelf runs between beginStructure and endStructure so the chosen fields form one
            // object.
            CheckPlayResult.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Adapts the untyped interface method to the typed overload; a value of any other type
            // fails with ClassCastException.
            serialize(encoder, (CheckPlayResult) value);
        }
    }


    public static final CheckPlayResultCompanion Companion = new CheckPlayResultCompanion(null);

    public static final class CheckPlayResultCompanion {
        private CheckPlayResultCompanion() {
        }

        /**
         * marker is ignored; it only gives this constructor a signature distinct from the private
         * no-argument one.
         */
        public CheckPlayResultCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * 反序列化用构造器，seen 标记已读取的字段
     */
    public CheckPlayResult(int seen, int remainTime, String title, String description, SerializationConstructorMarker serializationConstructorMarker) {


        // A clear bit 0 gives 0; for example, seen 6 keeps the passed title and description but
        // forces remainTime to 0 whatever its argument.
        this.remainTime = ((seen & 1) == 0) ? 0 : remainTime;


        if ((seen & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }


        if ((seen & 4) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
    }

    public static final void writeSelf(CheckPlayResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // A remainTime of 0 is skipped unless defaults are encoded, and decoding restores it
        // through the absent-key path.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.remainTime != 0) {
            output.encodeIntElement(serialDesc, 0, self.remainTime);
        }

        // Only exactly "" is skipped, so any other title is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.title, "")) {
            output.encodeStringElement(serialDesc, 1, self.title);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.description, "")) {
            output.encodeStringElement(serialDesc, 2, self.description);
        }
    }


    public final String getDescription() {
        return description;
    }

    public final int getRemainTime() {
        return remainTime;
    }

    public final String getTitle() {
        return title;
    }

    public final void setDescription(String description) {
        // Rejects null so title and description stay usable by hashCode, which dereferences both.
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * A null title or description fails here, before any field is assigned.
     */
    public CheckPlayResult(int remainTime, String title, String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.remainTime = remainTime;
        this.title = title;
        this.description = description;
    }

    /**
     * mask 中标记的参数取默认值
     */
    public CheckPlayResult(int remainTime, String title, String description, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces one argument: bit 1 replaces remainTime with 0, bit 2 title
        // with "", bit 4 description with "". For example, mask 6 with (15, "a", "b") yields
        // remainTime 15 and two empty strings. marker is ignored.
        this((mask & 1) != 0 ? 0 : remainTime, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : description);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckPlayResult)) return false;

        CheckPlayResult that = (CheckPlayResult) other;

        // The int is compared directly, and the strings through areEqual.
        if (remainTime != that.remainTime)
            return false;
        if (!Intrinsics.areEqual(title, that.title))
            return false;
        if (!Intrinsics.areEqual(description, that.description))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from remainTime and folds in each string with a factor of 31; remainTime 1 with
        // two empty strings gives 31*(31*1+0)+0 = 961.
        int result = remainTime;
        result = 31 * result + title.hashCode();
        result = 31 * result + description.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CheckPlayResult(remainTime=" + remainTime + ", title=" + title + ", description=" + description + ")";
    }
}

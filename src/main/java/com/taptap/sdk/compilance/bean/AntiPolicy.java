/*
 * Carries three optional policy settings, two strings and an Integer interval, and converts them
 * to and from kotlinx.serialization formats under the snake_case keys policy_active, policy_model
 * and policy_heartbeat_interval. During decoding, $serializer collects each value and sets one bit
 * per key in seen0. The seen-aware constructor then replaces each absent key with "" or 0, while
 * an explicit null in the input stays null. writeSelf does the reverse and skips a field equal to
 * its default unless the format encodes defaults. All three fields are final, so a changed policy
 * means building a new instance.
 */
package com.taptap.sdk.compilance.bean;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class AntiPolicy {
    private final String policyActive;
    private final String policyModel;
    /**
     * 心跳间隔
     */
    private final Integer policyHeartbeatInterval;

    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared before the static block, which passes INSTANCE to the descriptor; reordering
         * would hand the descriptor null.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                    "com.taptap.sdk.compilance.bean.AntiPolicy",
                    INSTANCE, 3);
            // Element indices follow call order, with policy_active at 0, policy_model at 1 and
            // policy_heartbeat_interval at 2. Every switch case, seen bit and writeSelf index
            // depends on this order. The true flag lets each key be missing.
            serialDesc.addElement("policy_active", true);
            serialDesc.addElement("policy_model", true);
            serialDesc.addElement("policy_heartbeat_interval", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Each child serializer is wrapped with getNullable, so all three accept null; the
            // array order must match the descriptor indices.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public AntiPolicy deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Locals start as null and seen0 as 0; when a key never appears, both stay untouched
            // and the constructor applies the default in place of this null.
            String policyActive = null;
            String policyModel = null;
            Integer policyHeartbeatInterval = null;
            int seen0 = 0;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode all three elements are read in index order and seen0 becomes 7
            // (1|2|4), so no defaults are applied.
            if (input.decodeSequentially()) {
                policyActive = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, policyActive);
                policyModel = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, policyModel);
                policyHeartbeatInterval = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, policyHeartbeatInterval);
                seen0 = 7;
            } else {
                boolean reading = true;
                while (reading) {
                    // Keys may arrive in any order. Each case sets bit 1 << index, a repeated key
                    // overwrites the earlier value, and any other index throws
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // 解码结束
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            policyActive = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, policyActive);
                            seen0 |= 1;
                            break;
                        case 1:
                            policyModel = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, policyModel);
                            seen0 |= 2;
                            break;
                        case 2:
                            policyHeartbeatInterval = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, policyHeartbeatInterval);
                            seen0 |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // seen0 separates absent from null: {"policy_active":null} gives seen0 1 and keeps
            // policyActive null, whereas {} gives seen0 0 and policyActive "".
            return new AntiPolicy(seen0, policyActive, policyModel, policyHeartbeatInterval, null);
        }

        public void serialize(Encoder encoder, AntiPolicy value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // writeSelf is called between beginStructure and endStructure, so all chosen fields
            // land in one object.
            AntiPolicy.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Adapts the untyped interface method to the typed overload; a value of any other type
            // fails with ClassCastException.
            serialize(encoder, (AntiPolicy) value);
        }
    }


    public static final AntiPolicyCompanion Companion = new AntiPolicyCompanion(null);

    public static final class AntiPolicyCompanion {
        private AntiPolicyCompanion() {
        }

        /**
         * marker is ignored; it only separates this constructor's signature from the private
         * no-argument one.
         */
        public AntiPolicyCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }


    /**
     * 反序列化用构造器，seen 标记已读取的字段
     */
    public AntiPolicy(int seen, String policyActive, String policyModel, Integer policyHeartbeatInterval, SerializationConstructorMarker serializationConstructorMarker) {

        // Each field checks its own bit; for example, seen 2 (only policy_model read) yields
        // policyActive "", the given policyModel and an interval of 0.
        if ((seen & 1) == 0) {
            this.policyActive = "";
        } else {
            this.policyActive = policyActive;
        }

        if ((seen & 2) == 0) {
            this.policyModel = "";
        } else {
            this.policyModel = policyModel;
        }
        if ((seen & 4) == 0) {
            // An absent interval becomes 0, boxed to an Integer, never null.
            this.policyHeartbeatInterval = 0;
        } else {
            this.policyHeartbeatInterval = policyHeartbeatInterval;
        }
    }

    public static final void writeSelf(AntiPolicy self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Only a value exactly equal to "" is skipped when defaults are not encoded; null and any
        // other string are written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.policyActive, "")) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.policyActive);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.policyModel, "")) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.policyModel);
        }
        // The null test runs first, so the != 0 comparison only unboxes a non-null Integer. Null
        // and any non-zero value are written, while 0 is skipped unless defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.policyHeartbeatInterval == null || self.policyHeartbeatInterval != 0) {
            output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, self.policyHeartbeatInterval);
        }
    }

    public final String getPolicyActive() {
        return policyActive;
    }

    public final Integer getPolicyHeartbeatInterval() {
        return policyHeartbeatInterval;
    }

    public final String getPolicyModel() {
        return policyModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AntiPolicy)) return false;

        AntiPolicy that = (AntiPolicy) other;

        // Intrinsics.areEqual treats two nulls as equal, so instances with matching null fields
        // compare equal.
        if (!Intrinsics.areEqual(policyActive, that.policyActive))
            return false;
        if (!Intrinsics.areEqual(policyModel, that.policyModel))
            return false;
        if (!Intrinsics.areEqual(policyHeartbeatInterval, that.policyHeartbeatInterval))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0; with all three null the hash is 0. Each step multiplies by
        // 31, so field order affects the result.
        int result = policyActive == null ? 0 : policyActive.hashCode();
        result = 31 * result + (policyModel == null ? 0 : policyModel.hashCode());
        result = 31 * result + (policyHeartbeatInterval == null ? 0 : policyHeartbeatInterval.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AntiPolicy(" +
                "policyActive=" + policyActive +
                ", policyModel=" + policyModel +
                ", policyHeartbeatInterval=" + policyHeartbeatInterval + ")";
    }
}

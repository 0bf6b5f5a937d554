/*
 * Holds the session id sent with a heartbeat and converts it to and from any kotlinx.serialization
 * format under the key session_id. Encoding runs through $serializer.serialize, which opens a
 * structure, lets writeSelf emit the field and closes it again. Decoding in
 * $serializer.deserialize records in a bit mask whether the key appeared and passes value and mask
 * to the mask-taking constructor, which supplies an empty string when it did not. Companion hands
 * out the one shared serializer instance.
 */
package com.taptap.sdk.compilance.bean.request;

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
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@kotlinx.serialization.Serializable
public final class HeartbeatRequestParams {
  public static final Companion Companion = new Companion(null);

  /**
   * Non-null after either constructor: the public one rejects null and the mask one substitutes an
   * empty string for an absent key.
   */
  private final String sessionId;

  // Used by the serializer; bit 0 of seenMask tells whether session_id was read
  public HeartbeatRequestParams(int seenMask, String sessionId, SerializationConstructorMarker marker) {
    // Example: decoding {} leaves the mask at 0 and sessionId null, so the field becomes "" and
    // the object equals new HeartbeatRequestParams("").
    if ((seenMask & 1) == 0) {
      this.sessionId = "";
    } else {
      this.sessionId = sessionId;
    }
  }

  // Writes session_id unless it equals the default and defaults are not encoded
  public static final void writeSelf(HeartbeatRequestParams self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // Skipping the default keeps the round trip lossless, because an omitted session_id decodes
    // back to the same empty string.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.sessionId, "")) {
      output.encodeStringElement(serialDesc, 0, self.sessionId);
    }
  }

  public HeartbeatRequestParams(String sessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    this.sessionId = sessionId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HeartbeatRequestParams)) {
      return false;
    }
    HeartbeatRequestParams params = (HeartbeatRequestParams) o;
    if (!Intrinsics.areEqual(sessionId, params.sessionId)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals, which compares only sessionId; the field is never null, so no null guard is
    // needed.
    return sessionId.hashCode();
  }

  @Override
  public String toString() {
    return "HeartbeatRequestParams(sessionId=" + sessionId + ")";
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns the shared stateless instance, so callers can reuse it freely.
     */
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // The element count of 1 must agree with the addElement calls below and with index 0 used in
      // deserialize, writeSelf and childSerializers.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
              "com.taptap.sdk.compilance.bean.request.HeartbeatRequestParams",
              INSTANCE,
              1
      );
      // true marks the element optional, which is what lets input without session_id decode
      // instead of failing.
      serialDescriptor.addElement("session_id", true);
      descriptor = serialDescriptor;
    }

    @Override
    public HeartbeatRequestParams deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // A sequential decoder delivers every element in order, so index 0 is read directly and the
      // mask stays 1.
      boolean sequential = composite.decodeSequentially();
      int seenMask = 1;
      String sessionId;
      if (sequential) {
        sessionId = composite.decodeStringElement(descriptor, 0);
      } else {
        sessionId = null;
        boolean readMore = true;
        seenMask = 0;
        // Reads indices until DECODE_DONE; a repeated key overwrites the earlier value, and any
        // index other than 0 raises UnknownFieldException.
        while (readMore) {
          int index = composite.decodeElementIndex(descriptor);
          if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
              throw new UnknownFieldException(index);
            }
            sessionId = composite.decodeStringElement(descriptor, 0);
            seenMask = 1;
            continue;
          }
          readMore = false;
        }
      }
      // Closes the structure opened above on both the sequential and the indexed path before the
      // result is built.
      composite.endStructure(descriptor);
      return new HeartbeatRequestParams(seenMask, sessionId, null);
    }

    public void serialize(Encoder encoder, HeartbeatRequestParams value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      HeartbeatRequestParams.writeSelf(value, composite, descriptor);
      composite.endStructure(descriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
      // Bridges the untyped interface method to the typed overload; any other argument type fails
      // with ClassCastException.
      serialize(encoder, (HeartbeatRequestParams) o);
    }

    public $serializer() {}

    @Override
    public KSerializer[] childSerializers() {
      // One serializer per descriptor element, in index order.
      return new KSerializer[] { StringSerializer.INSTANCE };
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

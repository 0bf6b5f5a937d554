package com.taptap.sdk.compilance.bean.request;

import V0.j_2;
import V0.q_2;

import k1.o_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import n1.c_2;
import n1.d_2;

public final class HeartbeatRequestParams {
  public static final Companion Companion = new Companion(null);

  private final String sessionId;

  // Used by the serializer; bit 0 of seenMask tells whether session_id was read
  public HeartbeatRequestParams(int seenMask, String sessionId, SerializationConstructorMarker marker) {
    if ((seenMask & 1) == 0) {
      this.sessionId = "";
    } else {
      this.sessionId = sessionId;
    }
  }

  // Writes session_id unless it equals the default and defaults are not encoded
  public static final void writeSelf(HeartbeatRequestParams self, d_2 output, SerialDescriptor serialDesc) {
    q_2.e(self, "self");
    q_2.e(output, "output");
    q_2.e(serialDesc, "serialDesc");
    if (output.p(serialDesc, 0) || !q_2.a(self.sessionId, "")) {
      output.F(serialDesc, 0, self.sessionId);
    }
  }

  public HeartbeatRequestParams(String sessionId) {
    q_2.e(sessionId, "sessionId");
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
    if (!q_2.a(sessionId, params.sessionId)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return sessionId.hashCode();
  }

  @Override
  public String toString() {
    return "HeartbeatRequestParams(sessionId=" + sessionId + ")";
  }

  public static final class Companion {
    private Companion() {}

    public Companion(j_2 marker) {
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
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
              "com.taptap.sdk.compilance.bean.request.HeartbeatRequestParams",
              INSTANCE,
              1
      );
      serialDescriptor.addElement("session_id", true);
      descriptor = serialDescriptor;
    }

    @Override
    public HeartbeatRequestParams deserialize(Decoder decoder) {
      q_2.e(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      c_2 composite = decoder.beginStructure(descriptor);
      boolean sequential = composite.s();
      int seenMask = 1;
      String sessionId;
      if (sequential) {
        sessionId = composite.m(descriptor, 0);
      } else {
        sessionId = null;
        boolean readMore = true;
        seenMask = 0;
        while (readMore) {
          int index = composite.r(descriptor);
          if (index != -1) {
            if (index != 0) {
              throw new o_2(index);
            }
            sessionId = composite.m(descriptor, 0);
            seenMask = 1;
            continue;
          }
          readMore = false;
        }
      }
      composite.c(descriptor);
      return new HeartbeatRequestParams(seenMask, sessionId, null);
    }

    public void serialize(Encoder encoder, HeartbeatRequestParams value) {
      q_2.e(encoder, "encoder");
      q_2.e(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      d_2 composite = encoder.beginStructure(descriptor);
      HeartbeatRequestParams.writeSelf(value, composite, descriptor);
      composite.c(descriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
      serialize(encoder, (HeartbeatRequestParams) o);
    }

    private $serializer() {}

    @Override
    public KSerializer[] childSerializers() {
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

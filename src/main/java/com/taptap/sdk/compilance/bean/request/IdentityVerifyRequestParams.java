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

public final class IdentityVerifyRequestParams {
  public static final Companion Companion = new Companion(null);

  private final String name;

  private final String idCard;

  // Used by the serializer; bit 0 marks name and bit 1 marks idcard as read
  public IdentityVerifyRequestParams(int seenMask, String name, String idCard, SerializationConstructorMarker marker) {
    if ((seenMask & 1) == 0) {
      this.name = "";
    } else {
      this.name = name;
    }
    if ((seenMask & 2) == 0) {
      this.idCard = "";
    } else {
      this.idCard = idCard;
    }
  }

  // Writes each field unless it equals the default and defaults are not encoded
  public static final void writeSelf(IdentityVerifyRequestParams self, d_2 output, SerialDescriptor serialDesc) {
    q_2.e(self, "self");
    q_2.e(output, "output");
    q_2.e(serialDesc, "serialDesc");
    if (output.p(serialDesc, 0) || !q_2.a(self.name, "")) {
      output.F(serialDesc, 0, self.name);
    }
    if (output.p(serialDesc, 1) || !q_2.a(self.idCard, "")) {
      output.F(serialDesc, 1, self.idCard);
    }
  }

  public IdentityVerifyRequestParams(String name, String idCard) {
    q_2.e(name, "name");
    q_2.e(idCard, "idCard");
    this.name = name;
    this.idCard = idCard;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IdentityVerifyRequestParams)) {
      return false;
    }
    IdentityVerifyRequestParams params = (IdentityVerifyRequestParams) o;
    if (!q_2.a(name, params.name)) {
      return false;
    }
    if (!q_2.a(idCard, params.idCard)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + idCard.hashCode();
  }

  @Override
  public String toString() {
    return "IdentityVerifyRequestParams(name=" + name + ", idCard=" + idCard + ")";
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
              "com.taptap.sdk.compilance.bean.request.IdentityVerifyRequestParams",
              INSTANCE,
              2
      );
      serialDescriptor.addElement("name", true);
      serialDescriptor.addElement("idcard", true);
      descriptor = serialDescriptor;
    }

    @Override
    public IdentityVerifyRequestParams deserialize(Decoder decoder) {
      q_2.e(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      c_2 composite = decoder.beginStructure(descriptor);
      String name;
      String idCard;
      int seenMask;
      if (composite.s()) {
        name = composite.m(descriptor, 0);
        idCard = composite.m(descriptor, 1);
        seenMask = 3;
      } else {
        name = null;
        idCard = null;
        seenMask = 0;
        boolean readMore = true;
        while (readMore) {
          int index = composite.r(descriptor);
          if (index != -1) {
            if (index != 0) {
              if (index != 1) {
                throw new o_2(index);
              }
              idCard = composite.m(descriptor, 1);
              seenMask |= 2;
              continue;
            }
            name = composite.m(descriptor, 0);
            seenMask |= 1;
            continue;
          }
          readMore = false;
        }
      }
      composite.c(descriptor);
      return new IdentityVerifyRequestParams(seenMask, name, idCard, null);
    }

    public void serialize(Encoder encoder, IdentityVerifyRequestParams value) {
      q_2.e(encoder, "encoder");
      q_2.e(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      d_2 composite = encoder.beginStructure(descriptor);
      IdentityVerifyRequestParams.writeSelf(value, composite, descriptor);
      composite.c(descriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
      serialize(encoder, (IdentityVerifyRequestParams) o);
    }

    private $serializer() {}

    @Override
    public KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[2];
      serializers[1] = serializers[0] = StringSerializer.INSTANCE;
      return serializers;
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

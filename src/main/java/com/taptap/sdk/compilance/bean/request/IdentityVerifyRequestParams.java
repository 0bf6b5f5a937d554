/*
 * Carries the name and ID card number for an identity verification request and converts them to
 * and from any kotlinx.serialization format under the keys name and idcard. $serializer.serialize
 * opens a structure and lets writeSelf emit each field that differs from its empty-string default
 * or that the format asks for. $serializer.deserialize reads elements in any order, sets bit 0 or
 * bit 1 of a mask as each arrives, and passes values and mask to the mask-taking constructor,
 * which turns a missing key into an empty string. Companion exposes the single shared serializer.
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
public final class IdentityVerifyRequestParams {
  public static final Companion Companion = new Companion(null);

  /**
   * Both fields are non-null after either constructor: the public one rejects null and the mask
   * one falls back to "".
   */
  private final String name;

  private final String idCard;

  // Used by the serializer; bit 0 marks name and bit 1 marks idcard as read
  public IdentityVerifyRequestParams(int seenMask, String name, String idCard, SerializationConstructorMarker marker) {
    // Example: input {"idcard":"x"} yields mask 2, so name becomes "" while idCard keeps "x".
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
  public static final void writeSelf(IdentityVerifyRequestParams self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // Each element is checked on its own, so an empty name can be dropped while a non-empty idCard
    // is still written.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.name, "")) {
      output.encodeStringElement(serialDesc, 0, self.name);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.idCard, "")) {
      output.encodeStringElement(serialDesc, 1, self.idCard);
    }
  }

  public IdentityVerifyRequestParams(String name, String idCard) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(idCard, "idCard");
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
    if (!Intrinsics.areEqual(name, params.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(idCard, params.idCard)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines both fields with the multiplier 31, matching equals, which compares exactly these
    // two fields.
    return name.hashCode() * 31 + idCard.hashCode();
  }

  @Override
  public String toString() {
    // The result includes the raw name and ID card values.
    return "IdentityVerifyRequestParams(name=" + name + ", idCard=" + idCard + ")";
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns the shared stateless instance.
     */
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // The count 2 must agree with the two addElement calls and the indices 0 and 1 used in
      // deserialize, writeSelf and childSerializers.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
              "com.taptap.sdk.compilance.bean.request.IdentityVerifyRequestParams",
              INSTANCE,
              2
      );
      // Element order fixes the indices: name is 0 and idcard is 1; true marks each as optional so
      // either key may be absent.
      serialDescriptor.addElement("name", true);
      serialDescriptor.addElement("idcard", true);
      descriptor = serialDescriptor;
    }

    @Override
    public IdentityVerifyRequestParams deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      String name;
      String idCard;
      int seenMask;
      // A sequential decoder supplies both elements in index order, so both are read directly and
      // mask 3 marks both present.
      if (composite.decodeSequentially()) {
        name = composite.decodeStringElement(descriptor, 0);
        idCard = composite.decodeStringElement(descriptor, 1);
        seenMask = 3;
      } else {
        name = null;
        idCard = null;
        seenMask = 0;
        boolean readMore = true;
        // Loops until DECODE_DONE, ORing in one bit per element found; keys may arrive in any
        // order and a repeated key overwrites the earlier value.
        while (readMore) {
          int index = composite.decodeElementIndex(descriptor);
          if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
              if (index != 1) {
                // Any index outside 0 and 1 is unknown to this descriptor and stops decoding with
                // an exception.
                throw new UnknownFieldException(index);
              }
              idCard = composite.decodeStringElement(descriptor, 1);
              seenMask |= 2;
              continue;
            }
            name = composite.decodeStringElement(descriptor, 0);
            seenMask |= 1;
            continue;
          }
          readMore = false;
        }
      }
      // Closes the structure opened above on both paths before the result is built.
      composite.endStructure(descriptor);
      return new IdentityVerifyRequestParams(seenMask, name, idCard, null);
    }

    public void serialize(Encoder encoder, IdentityVerifyRequestParams value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      IdentityVerifyRequestParams.writeSelf(value, composite, descriptor);
      composite.endStructure(descriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
      // Bridges the untyped interface method to the typed overload; any other argument type fails
      // with ClassCastException.
      serialize(encoder, (IdentityVerifyRequestParams) o);
    }

    public $serializer() {}

    @Override
    public KSerializer[] childSerializers() {
      // One serializer per element, in index order: name, then idcard.
      return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE };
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

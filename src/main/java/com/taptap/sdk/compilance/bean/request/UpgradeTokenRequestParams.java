/*
 * Wraps an optional first-version token for a token upgrade request and converts it to and from
 * any kotlinx.serialization format under the key anti_addiction_token_v1. Unlike the sibling
 * request classes, the field may be null and null is also its default. $serializer.serialize opens
 * a structure and lets writeSelf emit the token through a nullable string serializer;
 * $serializer.deserialize reads it back, records presence in a bit mask and passes both to the
 * mask-taking constructor. Companion exposes the single shared serializer.
 */
package com.taptap.sdk.compilance.bean.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
public final class UpgradeTokenRequestParams {
  public static final Companion Companion = new Companion(null);

  /**
   * May be null: the public constructor accepts null and a missing key also leaves it null.
   */
  private final String v1Token;

  // Used by the serializer; bit 0 of seenMask tells whether the token was read
  public UpgradeTokenRequestParams(int seenMask, String v1Token, SerializationConstructorMarker marker) {
    if ((seenMask & 1) == 0) {
      // An absent key and an explicit JSON null both end as a null token, so the two cannot be
      // told apart after decoding.
      this.v1Token = null;
    } else {
      this.v1Token = v1Token;
    }
  }

  // Writes the token unless it is null and defaults are not encoded
  public static final void writeSelf(UpgradeTokenRequestParams self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.v1Token != null) {
      // The nullable variant is required because a format that encodes defaults writes the null
      // token itself.
      output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.v1Token);
    }
  }

  public UpgradeTokenRequestParams(String v1Token) {
    // No null check here, since null is the field's valid default.
    this.v1Token = v1Token;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UpgradeTokenRequestParams)) {
      return false;
    }
    UpgradeTokenRequestParams params = (UpgradeTokenRequestParams) o;
    if (!Intrinsics.areEqual(v1Token, params.v1Token)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String token = v1Token;
    // Null hashes to 0, consistent with equals, which treats two null tokens as equal.
    return token == null ? 0 : token.hashCode();
  }

  @Override
  public String toString() {
    return "UpgradeTokenRequestParams(v1Token=" + v1Token + ")";
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer serializer() {
      // Returns the shared stateless instance.
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // The count 1 must agree with the single addElement call and index 0 used throughout the
      // serializer.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
              "com.taptap.sdk.compilance.bean.request.UpgradeTokenRequestParams",
              INSTANCE,
              1
      );
      // true marks the key optional, so input without it decodes to a null token.
      serialDescriptor.addElement("anti_addiction_token_v1", true);
      descriptor = serialDescriptor;
    }

    @Override
    public UpgradeTokenRequestParams deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean sequential = composite.decodeSequentially();
      int seenMask = 1;
      Object token;
      if (sequential) {
        // A sequential decoder supplies the element at index 0 directly, with no previous value to
        // pass.
        token = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
      } else {
        token = null;
        boolean readMore = true;
        seenMask = 0;
        while (readMore) {
          int index = composite.decodeElementIndex(descriptor);
          if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
              throw new UnknownFieldException(index);
            }
            // The value decoded so far is passed in as the previous value; a repeated key replaces
            // it with the newer one.
            token = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, token);
            seenMask = 1;
            continue;
          }
          readMore = false;
        }
      }
      composite.endStructure(descriptor);
      // The cast succeeds because the element was read with StringSerializer or left null.
      return new UpgradeTokenRequestParams(seenMask, (String) token, null);
    }

    public void serialize(Encoder encoder, UpgradeTokenRequestParams value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      UpgradeTokenRequestParams.writeSelf(value, composite, descriptor);
      composite.endStructure(descriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
      // Bridges the untyped interface method to the typed overload; any other argument type fails
      // with ClassCastException.
      serialize(encoder, (UpgradeTokenRequestParams) o);
    }

    public $serializer() {}

    @Override
    public KSerializer[] childSerializers() {
      // Wrapped as nullable so the child serializer agrees with the nullable element read and
      // written at index 0.
      return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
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

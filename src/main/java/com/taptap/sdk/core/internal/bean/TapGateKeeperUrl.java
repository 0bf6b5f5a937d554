/*
 * Wraps one optional AchievementUrl read from the key achievement_my_list_url, and the nested
 * $serializer converts it to and from kotlinx.serialization formats. Decoding reads the nested
 * value through AchievementUrl's own serializer, records a one-bit presence mask and passes both
 * to the mask constructor. Encoding runs writeSelf between beginStructure and endStructure, and
 * writeSelf skips a null field unless the encoder asks for defaults. TapGatekeeper embeds this
 * type as its urls element.
 */
package com.taptap.sdk.core.internal.bean;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class TapGateKeeperUrl {
  private final AchievementUrl achievementMyListUrl;

  public static final Companion Companion = new Companion(null);

  /**
   * Writes element 0 through AchievementUrl.$serializer in nullable form. A null field is
   * therefore encoded as null only when defaults are requested; otherwise it is left out entirely.
   */
  public static final void writeSelf(
      TapGateKeeperUrl self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.achievementMyListUrl != null) {
      output.encodeNullableSerializableElement(serialDesc, 0, AchievementUrl.$serializer.INSTANCE, self.achievementMyListUrl);
    }
  }

  public final AchievementUrl getAchievementMyListUrl() {
    return achievementMyListUrl;
  }

  // Used by the serializer; bit 0 of mask marks whether the field was present in the input.
  public TapGateKeeperUrl(
      int mask, AchievementUrl achievementMyListUrl, SerializationConstructorMarker serializationConstructorMarker) {
    // When bit 1 is clear the argument is ignored and null is stored, the same result as a present
    // key that decoded to null.
    if ((mask & 1) == 0) {
      this.achievementMyListUrl = null;
    } else {
      this.achievementMyListUrl = achievementMyListUrl;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TapGateKeeperUrl)) {
      return false;
    }

    TapGateKeeperUrl url = (TapGateKeeperUrl) o;
    if (!Intrinsics.areEqual(achievementMyListUrl, url.achievementMyListUrl)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null field hashes to 0, which matches equals because areEqual treats two nulls as equal.
    return achievementMyListUrl == null ? 0 : achievementMyListUrl.hashCode();
  }

  @Override
  public String toString() {
    // The printed label is achievementUrl, not the field name or the serial key, so searches in
    // logs should use that label.
    return "TapGateKeeperUrl(achievementUrl=" + achievementMyListUrl + ')';
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer<TapGateKeeperUrl> {
    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
      // Wrapped with getNullable because the element may hold null; this must agree with the
      // nullable calls in writeSelf and deserialize.
      return new KSerializer[] { kotlinx.serialization.builtins.BuiltinSerializersKt
                                     .getNullable(AchievementUrl.$serializer.INSTANCE) };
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
    public TapGateKeeperUrl deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Object achievementMyListUrl;
      int mask;
      if (input.decodeSequentially()) {
        // A sequential decoder supplies element 0 directly, so mask 1 records it as present.
        achievementMyListUrl = input.decodeNullableSerializableElement(descriptor, 0, AchievementUrl.$serializer.INSTANCE, null);
        mask = 1;
      } else {
        achievementMyListUrl = null;
        mask = 0;
        boolean more = true;
        while (more) {
          // This type has only index 0, so any other index throws.
          int index = input.decodeElementIndex(descriptor);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              more = false;
              break;

            case 0:
              // The value decoded so far is passed as the previous-value argument; it is null on
              // the first occurrence.
              achievementMyListUrl =
                  input.decodeNullableSerializableElement(descriptor, 0, AchievementUrl.$serializer.INSTANCE, achievementMyListUrl);
              mask |= 1;
              break;

            default:
              throw new UnknownFieldException(index);
          }
        }
      }
      input.endStructure(descriptor);
      // The cast is needed because the decoded value is held as Object.
      return new TapGateKeeperUrl(mask, (AchievementUrl) achievementMyListUrl, null);
    }

    @Override
    public void serialize(Encoder encoder, TapGateKeeperUrl value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      TapGateKeeperUrl.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
    }

    private $serializer() {
    }

    static {
      $serializer instance = new $serializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDesc =
          new PluginGeneratedSerialDescriptor("com.taptap.sdk.core.internal.bean.TapGateKeeperUrl", instance, 1);
      // The only element is optional, so input without this key decodes to a TapGateKeeperUrl
      // whose field is null.
      serialDesc.addElement("achievement_my_list_url", true);
      descriptor = serialDesc;
    }
  }
}

/*
 * Holds three link strings read from serialized data under the keys webview, browser and uri, and
 * the nested $serializer converts them to and from any kotlinx.serialization format. On decoding,
 * $serializer.deserialize collects the values plus a presence mask and passes both to the mask
 * constructor. On encoding, $serializer.serialize opens a structure and lets writeSelf emit the
 * fields. A missing key becomes the empty default, and writeSelf leaves out a field holding that
 * default unless the encoder asks for defaults, so an empty field and an absent key map onto each
 * other. Companion.serializer hands out the single serializer instance, and TapGateKeeperUrl nests
 * this type through that same instance.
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
import kotlinx.serialization.internal.StringSerializer;

public final class AchievementUrl {
  /**
   * Never null after construction, because the only constructor stores either a decoded string or
   * the empty default in each field.
   */
  private final String webViewUrl;
  private final String browserUrl;
  private final String tapUri;

  public static final Companion Companion = new Companion(null);

  /**
   * Writes elements at indices 0, 1 and 2, which must match the addElement order in the static
   * block. A field is written when shouldEncodeElementDefault is true or when its value differs
   * from the empty default. With a format that omits defaults, an empty browserUrl is skipped, and
   * decoding restores the empty default from the clear mask bit.
   */
  public static final void writeSelf(AchievementUrl self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.webViewUrl, "")) {
      output.encodeStringElement(serialDesc, 0, self.webViewUrl);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.browserUrl, "")) {
      {
        output.encodeStringElement(serialDesc, 1, self.browserUrl);
      }
    }
    if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.tapUri, "")) {
      {
        output.encodeStringElement(serialDesc, 2, self.tapUri);
      }
    }
  }

  public final String getBrowserUrl() {
    return browserUrl;
  }

  public final String getTapUri() {
    return tapUri;
  }

  public final String getWebViewUrl() {
    return webViewUrl;
  }

  // Used by the serializer; each bit of mask marks a field that was present in the input.
  public AchievementUrl(int mask, String webViewUrl, String browserUrl, String tapUri,
      SerializationConstructorMarker serializationConstructorMarker) {
    // Bit 1 is webViewUrl, 2 is browserUrl and 4 is tapUri, matching the bits set in deserialize;
    // input carrying only the browser key gives mask 2, so the other two fields become empty.
    if ((mask & 1) == 0) {
      this.webViewUrl = "";
    } else {
      this.webViewUrl = webViewUrl;
    }
    if ((mask & 2) == 0) {
      this.browserUrl = "";
    } else {
      this.browserUrl = browserUrl;
    }
    if ((mask & 4) == 0) {
      this.tapUri = "";
    } else {
      this.tapUri = tapUri;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AchievementUrl)) {
      return false;
    }

    AchievementUrl url = (AchievementUrl) o;
    if (!Intrinsics.areEqual(webViewUrl, url.webViewUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(browserUrl, url.browserUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(tapUri, url.tapUri)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Calls hashCode on each field without a null check, which the non-null fields allow; the fold
    // is (web*31 + browser)*31 + uri.
    return (webViewUrl.hashCode() * 31 + browserUrl.hashCode()) * 31 + tapUri.hashCode();
  }

  @Override
  public String toString() {
    return "AchievementUrl(webViewUrl=" + webViewUrl + ", browserUrl=" + browserUrl + ", tapUri=" + tapUri + ')';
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

  public static final class $serializer implements GeneratedSerializer<AchievementUrl> {
    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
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
    public AchievementUrl deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String webViewUrl, tapUri, browserUrl;
      int mask;
      // A sequential decoder supplies all three elements in index order, so mask 7 marks every
      // field present; the loop below handles keys in any order or any subset.
      if (input.decodeSequentially()) {
        webViewUrl = input.decodeStringElement(descriptor, 0);
        browserUrl = input.decodeStringElement(descriptor, 1);
        tapUri = input.decodeStringElement(descriptor, 2);
        mask = 7;
      } else {
        // These nulls never reach the object, because any field whose bit stays clear is replaced
        // by the empty default in the constructor.
        webViewUrl = null;
        tapUri = null;
        browserUrl = null;
        mask = 0;
        boolean more = true;
        while (more) {
          // Any index outside 0..2 is rejected rather than skipped.
          int index = input.decodeElementIndex(descriptor);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              more = false;
              break;

            case 0:
              webViewUrl = input.decodeStringElement(descriptor, 0);
              mask |= 1;
              break;

            case 1:
              browserUrl = input.decodeStringElement(descriptor, 1);
              mask |= 2;
              break;

            case 2:
              tapUri = input.decodeStringElement(descriptor, 2);
              mask |= 4;
              break;

            default:
              throw new UnknownFieldException(index);
          }
        }
      }
      // endStructure must come after the last element is read and before the instance is built.
      input.endStructure(descriptor);
      return new AchievementUrl(mask, webViewUrl, browserUrl, tapUri, null);
    }

    @Override
    public void serialize(Encoder encoder, AchievementUrl value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      // writeSelf opens no structure of its own, so it must run between beginStructure and
      // endStructure.
      CompositeEncoder output = encoder.beginStructure(descriptor);
      AchievementUrl.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
    }

    private $serializer() {
    }

    static {
      $serializer instance = new $serializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.taptap.sdk.core.internal.bean.AchievementUrl", instance, 3);
      // Element names are the serialized keys, not the field names, and the true flag marks each
      // one optional, so input lacking any key still decodes.
      serialDesc.addElement("webview", true);
      serialDesc.addElement("browser", true);
      serialDesc.addElement("uri", true);
      descriptor = serialDesc;
    }
  }
}

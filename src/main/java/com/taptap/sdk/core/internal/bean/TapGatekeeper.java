/*
 * Groups three optional parts, held as TapGatekeeperCheck, TapGatekeeperSwitch and
 * TapGateKeeperUrl, each decoded and encoded through that type's own serializer. The nested
 * $serializer reads the keys check, switch and urls into a presence mask and builds the object
 * through the serializer's mask constructor. serialize runs writeSelf inside a structure and omits
 * null parts unless the encoder asks for defaults. Other code builds instances with the
 * three-argument constructor or its shorter forms, which go through a second mask constructor
 * whose bits mean "use the default null" instead of "present".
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

@kotlinx.serialization.Serializable
public final class TapGatekeeper {
  /**
   * These fields are not final, but no member shown here assigns them after construction.
   */
  private TapGatekeeperCheck check;
  private TapGatekeeperSwitch gatekeeperSwitch;
  private TapGateKeeperUrl urls;

  public static final Companion Companion = new Companion(null);

  // Used by the serializer; each bit of mask marks a field that was present in the input.
  public TapGatekeeper(int mask, TapGatekeeperCheck check, TapGatekeeperSwitch gatekeeperSwitch,
      TapGateKeeperUrl urls, SerializationConstructorMarker serializationConstructorMarker) {
    // Bits 1, 2 and 4 stand for check, switch and urls and mean the key was present; input
    // carrying only the switch key gives mask 2, leaving check and urls null.
    if ((mask & 1) == 0) {
      this.check = null;
    } else {
      this.check = check;
    }
    if ((mask & 2) == 0) {
      this.gatekeeperSwitch = null;
    } else {
      this.gatekeeperSwitch = gatekeeperSwitch;
    }
    if ((mask & 4) == 0) {
      this.urls = null;
    } else {
      this.urls = urls;
    }
  }

  /**
   * Each part is written in nullable form at index 0, 1 or 2 through the nested serializer,
   * matching the descriptor order. A null part is written only when shouldEncodeElementDefault
   * returns true, so with defaults off an object built by TapGatekeeper() encodes as an empty
   * structure.
   */
  public static final void writeSelf(TapGatekeeper self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.check != null) {
      output.encodeNullableSerializableElement(serialDesc, 0, TapGatekeeperCheck.$serializer.INSTANCE, self.check);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.gatekeeperSwitch != null) {
      {
        output.encodeNullableSerializableElement(serialDesc, 1, TapGatekeeperSwitch.$serializer.INSTANCE, self.gatekeeperSwitch);
      }
    }
    if (output.shouldEncodeElementDefault(serialDesc, 2) || self.urls != null) {
      {
        output.encodeNullableSerializableElement(serialDesc, 2, TapGateKeeperUrl.$serializer.INSTANCE, self.urls);
      }
    }
  }

  public final TapGatekeeperCheck getCheck() {
    return check;
  }

  public final TapGatekeeperSwitch getGatekeeperSwitch() {
    return gatekeeperSwitch;
  }

  public final TapGateKeeperUrl getUrls() {
    return urls;
  }

  public TapGatekeeper(
      TapGatekeeperCheck check, TapGatekeeperSwitch gatekeeperSwitch, TapGateKeeperUrl urls) {
    this.check = check;
    this.gatekeeperSwitch = gatekeeperSwitch;
    this.urls = urls;
  }

  /**
   * Here a set bit means replace the argument with the default null, the reverse of the
   * serializer's mask, where a set bit means present. For example, mask 4 keeps check and switch
   * and sets urls to null.
   */
  public TapGatekeeper(TapGatekeeperCheck check, TapGatekeeperSwitch gatekeeperSwitch,
      TapGateKeeperUrl urls, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? null : check,
        (mask & 2) != 0 ? null : gatekeeperSwitch,
        (mask & 4) != 0 ? null : urls);
  }

  public TapGatekeeper(TapGatekeeperCheck check, TapGatekeeperSwitch gatekeeperSwitch) {
    // Mask 4 forces urls to null whatever the third argument holds.
    this(check, gatekeeperSwitch, null, 4, null);
  }

  public TapGatekeeper() {
    // Mask 7 sets all three bits, giving an object with every part null. It equals one decoded
    // from input without any of the three keys, since that path also leaves all three null.
    this(null, null, null, 7, null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TapGatekeeper)) {
      return false;
    }

    TapGatekeeper gatekeeper = (TapGatekeeper) o;
    if (!Intrinsics.areEqual(check, gatekeeper.check)) {
      return false;
    }
    if (!Intrinsics.areEqual(gatekeeperSwitch, gatekeeper.gatekeeperSwitch)) {
      return false;
    }
    if (!Intrinsics.areEqual(urls, gatekeeper.urls)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Null parts count as 0 in the 31-multiplier fold; with only urls set the result is
    // urls.hashCode(), and with all parts null it is 0.
    TapGatekeeperCheck tapGatekeeperCheck = this.check;
    int hashCode = (tapGatekeeperCheck == null ? 0 : tapGatekeeperCheck.hashCode()) * 31;
    TapGatekeeperSwitch tapGatekeeperSwitch = this.gatekeeperSwitch;
    int hashCode1 = (hashCode + (tapGatekeeperSwitch == null ? 0 : tapGatekeeperSwitch.hashCode()))
        * 31;
    TapGateKeeperUrl tapGateKeeperUrl = this.urls;
    return hashCode1 + (tapGateKeeperUrl == null ? 0 : tapGateKeeperUrl.hashCode());
  }

  @Override
  public String toString() {
    // Prints the serial key switch rather than the field name gatekeeperSwitch.
    return "TapGatekeeper(check=" + check + ", switch=" + gatekeeperSwitch + ", urls=" + urls + ')';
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

  public static final class $serializer implements GeneratedSerializer<TapGatekeeper> {
    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
      // Each nested serializer is wrapped with getNullable because every element can be null, and
      // the order must follow the indices set in the static block.
      return new KSerializer[] { kotlinx.serialization.builtins.BuiltinSerializersKt
                                     .getNullable(TapGatekeeperCheck.$serializer.INSTANCE),
          kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(TapGatekeeperSwitch.$serializer.INSTANCE),
          kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(TapGateKeeperUrl.$serializer.INSTANCE) };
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
    public TapGatekeeper deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Object check, gatekeeperSwitch, urls;
      int mask;
      // A sequential decoder supplies all three elements in index order, so each is read once with
      // no previous value, and mask 7 marks all three present.
      if (input.decodeSequentially()) {
        check = input.decodeNullableSerializableElement(descriptor, 0, TapGatekeeperCheck.$serializer.INSTANCE, null);
        gatekeeperSwitch =
            input.decodeNullableSerializableElement(descriptor, 1, TapGatekeeperSwitch.$serializer.INSTANCE, null);
        urls = input.decodeNullableSerializableElement(descriptor, 2, TapGateKeeperUrl.$serializer.INSTANCE, null);
        mask = 7;
      } else {
        // The loop accepts keys in any order and any subset; absent parts stay null and their bits
        // stay clear.
        check = null;
        gatekeeperSwitch = null;
        urls = null;
        mask = 0;
        boolean more = true;
        while (more) {
          // Indices outside 0..2 throw UnknownFieldException.
          int index = input.decodeElementIndex(descriptor);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              more = false;
              break;

            case 0:
              check = input.decodeNullableSerializableElement(descriptor, 0, TapGatekeeperCheck.$serializer.INSTANCE, check);
              mask |= 1;
              break;

            case 1:
              gatekeeperSwitch = input.decodeNullableSerializableElement(
                  descriptor, 1, TapGatekeeperSwitch.$serializer.INSTANCE, gatekeeperSwitch);
              mask |= 2;
              break;

            case 2:
              urls = input.decodeNullableSerializableElement(descriptor, 2, TapGateKeeperUrl.$serializer.INSTANCE, urls);
              mask |= 4;
              break;

            default:
              throw new UnknownFieldException(index);
          }
        }
      }
      input.endStructure(descriptor);
      // The casts are needed because the decoded values are held as Object; the mask, not whether
      // a value is null, tells the constructor which keys were present.
      return new TapGatekeeper(mask, (TapGatekeeperCheck) check, (TapGatekeeperSwitch)gatekeeperSwitch,
          (TapGateKeeperUrl) urls, null);
    }

    @Override
    public void serialize(Encoder encoder, TapGatekeeper value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      TapGatekeeper.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
    }

    public $serializer() {
    }

    static {
      $serializer instance = new $serializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.taptap.sdk.core.internal.bean.TapGatekeeper", instance, 3);
      // All three elements are optional, so input lacking any of these keys still decodes.
      serialDesc.addElement("check", true);
      serialDesc.addElement("switch", true);
      serialDesc.addElement("urls", true);
      descriptor = serialDesc;
    }
  }
}

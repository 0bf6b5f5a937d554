/*
 * Holds one optional Boolean read from the key package, and the nested $serializer decodes it
 * through the built-in Boolean serializer in nullable form. deserialize collects the value plus a
 * one-bit presence mask and passes them to the mask constructor. serialize runs writeSelf inside a
 * structure, and writeSelf omits a null value unless the encoder asks for defaults. The field
 * therefore has three observable states, true, false and null, where null covers both a missing
 * key and a null decoded from the input. TapGatekeeper embeds this type as its check element.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class TapGatekeeperCheck {
  /**
   * Boxed so that null can mean "not given"; callers must check for null before unboxing, or they
   * get a NullPointerException.
   */
  private Boolean packageName;

  public static final Companion Companion = new Companion(null);

  // Used by the serializer; bit 0 of mask marks whether the field was present in the input.
  public TapGatekeeperCheck(int mask, Boolean packageName, SerializationConstructorMarker serializationConstructorMarker) {
    // When bit 1 is clear the argument is ignored and null is stored.
    if ((mask & 1) == 0) {
      this.packageName = null;
    } else {
      this.packageName = packageName;
    }
  }

  public static final void writeSelf(
      TapGatekeeperCheck self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // With defaults off, a null field produces no package key at all.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.packageName != null) {
      output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, self.packageName);
    }
  }

  public final Boolean getPackageName() {
    return packageName;
  }

  /**
   * Constructor for code outside serialization; passing null gives an object equal to one decoded
   * from input without the package key.
   */
  public TapGatekeeperCheck(Boolean packageName) {
    this.packageName = packageName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TapGatekeeperCheck)) {
      return false;
    }

    TapGatekeeperCheck check = (TapGatekeeperCheck) o;
    if (!Intrinsics.areEqual(packageName, check.packageName)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode gives two fixed, distinct values for true and false, and null maps to 0.
    return packageName == null ? 0 : packageName.hashCode();
  }

  @Override
  public String toString() {
    // The label pkg differs from both the field name and the serial key package.
    return "TapGatekeeperCheck(pkg=" + packageName + ')';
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

  public static final class $serializer implements GeneratedSerializer<TapGatekeeperCheck> {
    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
      // getNullable lets the single element hold null, matching the nullable encode and decode
      // calls.
      return new KSerializer[] { kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE) };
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
    public TapGatekeeperCheck deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Object packageName;
      int mask;
      // A sequential decoder supplies element 0 directly, so mask 1 records it as present.
      if (input.decodeSequentially()) {
        packageName = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, null);
        mask = 1;
      } else {
        packageName = null;
        mask = 0;
        boolean more = true;
        while (more) {
          int index = input.decodeElementIndex(descriptor);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              more = false;
              break;

            case 0:
              // The value decoded so far is passed as the previous-value argument; it is null on
              // the first occurrence.
              packageName = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, packageName);
              mask |= 1;
              break;

            default:
              // Reached only if the decoder reports an index other than 0 or DECODE_DONE, since
              // the descriptor has a single element.
              throw new UnknownFieldException(index);
          }
        }
      }
      input.endStructure(descriptor);
      // The cast is needed because the decoded value is held as Object.
      return new TapGatekeeperCheck(mask, (Boolean) packageName, null);
    }

    @Override
    public void serialize(Encoder encoder, TapGatekeeperCheck value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      TapGatekeeperCheck.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
    }

    private $serializer() {
    }

    static {
      $serializer instance = new $serializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDesc =
          new PluginGeneratedSerialDescriptor("com.taptap.sdk.core.internal.bean.TapGatekeeperCheck", instance, 1);
      // The element is optional, so input without the package key still decodes and leaves the
      // field null.
      serialDesc.addElement("package", true);
      descriptor = serialDesc;
    }
  }
}

/*
 * Holds two immutable compliance switches, showSwitchAccount (default false) and useAgeRange
 * (default true), and reports the module name TapTapCompliance through ITapTapOptions.
 * Serialization with kotlinx.serialization goes through the nested $serializer singleton, which
 * Companion.serializer() returns. serialize opens a structure and hands the fields to write$Self,
 * which skips a value equal to its default unless the format asks for it. deserialize reads fields
 * by index, records the ones present as bits, and passes them to the seen constructor, which fills
 * in absent fields with the same defaults. Those defaults appear in the mask constructor,
 * write$Self and the seen constructor, so all three must change together.
 */
package com.taptap.sdk.compilance.option;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import options.ITapTapOptions;

@Serializable
@Keep
public final class TapTapComplianceOptions implements ITapTapOptions {
   public static final Companion Companion = new Companion(null);
   private final boolean showSwitchAccount;
   private final boolean useAgeRange;

   public TapTapComplianceOptions() {
      // mask 3 sets both bits, so the false arguments are ignored and the result is
      // showSwitchAccount false, useAgeRange true.
      this(false, false, 3, null);
   }

   public static final void write$Self(TapTapComplianceOptions self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // Values equal to their defaults are only written when the format asks for them.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.showSwitchAccount) {
         output.encodeBooleanElement(serialDesc, 0, self.showSwitchAccount);
      }
      // useAgeRange defaults to true, so the test is inverted. A false value is always written,
      // and true is written only when the format asks for defaults.
      if (output.shouldEncodeElementDefault(serialDesc, 1) || !self.useAgeRange) {
         output.encodeBooleanElement(serialDesc, 1, self.useAgeRange);
      }
   }

   // Used by the serializer; each bit of seen marks a field that was present in the input.
   public TapTapComplianceOptions(int seen, boolean showSwitchAccount, boolean useAgeRange, SerializationConstructorMarker serializationConstructorMarker) {
      this.showSwitchAccount = (seen & 1) == 0 ? false : showSwitchAccount;
      // A missing useAgeRange becomes true, not the false placeholder from deserialize. For
      // example, seen 1 keeps the decoded showSwitchAccount and sets useAgeRange to true.
      if ((seen & 2) == 0) {
         this.useAgeRange = true;
      } else {
         this.useAgeRange = useAgeRange;
      }
   }

   public TapTapComplianceOptions(boolean showSwitchAccount, boolean useAgeRange) {
      this.showSwitchAccount = showSwitchAccount;
      this.useAgeRange = useAgeRange;
   }

   // Each bit of mask selects the default value for the matching parameter.
   public TapTapComplianceOptions(boolean showSwitchAccount, boolean useAgeRange, int mask, DefaultConstructorMarker marker) {
      // Example: mask 2 with arguments (true, false) gives showSwitchAccount true and useAgeRange
      // true.
      this((mask & 1) != 0 ? false : showSwitchAccount, (mask & 2) != 0 ? true : useAgeRange);
   }

   public static void getShowSwitchAccount$annotations() {
   }

   public static void getUseAgeRange$annotations() {
   }

   @Override
   public String getModuleName() {
      return "TapTapCompliance";
   }

   public final boolean getShowSwitchAccount() {
      return showSwitchAccount;
   }

   public final boolean getUseAgeRange() {
      return useAgeRange;
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final TapTapComplianceOptions.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      static {
         TapTapComplianceOptions.$serializer instance = new TapTapComplianceOptions.$serializer();
         INSTANCE = instance;
         // The element count and order here fix the indices 0 and 1 that write$Self and
         // deserialize use.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.compilance.option.TapTapComplianceOptions", instance, 2);
         // Passing true marks the element optional, so input may omit it and the seen constructor
         // supplies the default.
         pluginDescriptor.addElement("showSwitchAccount", true);
         pluginDescriptor.addElement("useAgeRange", true);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public TapTapComplianceOptions deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
         boolean showSwitchAccount;
         boolean useAgeRange;
         int seen;
         // Formats that decode sequentially supply every element in order, so both bits are set.
         if (compositeDecoder.decodeSequentially()) {
            showSwitchAccount = compositeDecoder.decodeBooleanElement(descriptor, 0);
            useAgeRange = compositeDecoder.decodeBooleanElement(descriptor, 1);
            seen = 3;
         } else {
            // These placeholders are discarded by the seen constructor whenever the matching bit
            // stays clear.
            showSwitchAccount = false;
            useAgeRange = false;
            seen = 0;
            int reading = 1;
            while (reading != 0) {
               // DECODE_DONE ends the loop, and 0 or 1 reads that field. Any other index throws
               // UnknownFieldException. Repeated fields overwrite earlier values.
               int index = compositeDecoder.decodeElementIndex(descriptor);
               if (index != CompositeDecoder.DECODE_DONE) {
                  if (index != 0) {
                     if (index != 1) {
                        throw new UnknownFieldException(index);
                     }
                     useAgeRange = compositeDecoder.decodeBooleanElement(descriptor, 1);
                     seen |= 2;
                     continue;
                  }
                  showSwitchAccount = compositeDecoder.decodeBooleanElement(descriptor, 0);
                  seen |= 1;
                  continue;
               }
               reading = 0;
            }
         }
         // The structure is closed before the object is built, so a format error at the end
         // surfaces before any instance exists.
         compositeDecoder.endStructure(descriptor);
         return new TapTapComplianceOptions(seen, showSwitchAccount, useAgeRange, null);
      }

      public void serialize(Encoder encoder, TapTapComplianceOptions value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = getDescriptor();
         CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
         // Routing through write$Self shares its default-skipping rules with any other caller.
         TapTapComplianceOptions.write$Self(value, compositeEncoder, descriptor);
         compositeEncoder.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // The cast throws ClassCastException for any value that is not a TapTapComplianceOptions.
         serialize(encoder, (TapTapComplianceOptions) value);
      }

      @Override
      public KSerializer[] childSerializers() {
         // The order matches the element indices 0 and 1.
         return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer serializer() {
         return TapTapComplianceOptions.$serializer.INSTANCE;
      }
   }
}

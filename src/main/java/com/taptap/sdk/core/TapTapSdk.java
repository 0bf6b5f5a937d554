/*
 * Public entry point. init passes the application context, the SDK options and a copy of the
 * module options to TapTapSdkInner.initialize. setPreferredLanguage forwards the language string
 * to LanguageManager.
 */
package com.taptap.sdk.core;

import log.TapLog;

import kotlin.jvm.internal.Intrinsics;

import language.LanguageManager;

import android.content.Context;

import androidx.annotation.Keep;

import com.taptap.sdk.core.internal.TapTapSdkInner;

import java.util.Arrays;

import options.ITapTapOptions;

@Keep
public final class TapTapSdk {
   public static final TapTapSdk INSTANCE;

   private TapTapSdk() {
   }

   static {
      INSTANCE = new TapTapSdk();
   }

   public static final void init(Context context, TapTapSdkOptions sdkOptions) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(sdkOptions, "sdkOptions");
      init(context, sdkOptions, new ITapTapOptions[0]);
   }

   public static final void init(Context context, TapTapSdkOptions sdkOptions, ITapTapOptions... options) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(sdkOptions, "sdkOptions");
      Intrinsics.checkNotNullParameter(options, "options");

      // Any Exception thrown during setup, including the clientId and clientToken checks, is
      // logged under the TapTapSdk tag instead of reaching the caller. A failed init shows up only
      // in the log or through TapTapSdkInner.isInitialized.
      try {
         Context applicationContext = context.getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
         TapTapSdkInner.initialize(applicationContext, sdkOptions, Arrays.copyOf(options, options.length));
      } catch (Exception e) {
         TapLog.error("TapTapSdk", null, e);
      }

   }

   public static final void setPreferredLanguage(TapTapLanguage language) {
      Intrinsics.checkNotNullParameter(language, "language");
      LanguageManager.INSTANCE.setLanguage(language.getLanguage());
   }
}

/*
 * Holds the process-wide SDK state: the application context, the TapTapSdkOptions and an
 * initialized flag. It also runs the one-time startup. initialize is synchronized and does nothing
 * once the flag is set. Otherwise it stores the context and options, validates the credentials,
 * configures logging and OAID, and initializes TapTapKit. It then sets up UserManager and the
 * gatekeeper, applies the gatekeeper flags, registers HeartbeatEnabler for later updates, applies
 * properties, starts UserManager, and only then sets the flag. checkInitialized,
 * requireApplicationContext and checkUserSet serve as guards for other code.
 */
package com.taptap.sdk.core.internal;

import log.TapLog;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import oaid.OaidManager;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.Keep;

import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.ITapTapOptionsInternal;
import com.taptap.sdk.kit.TapTapSdkBaseOptions;
import com.taptap.sdk.kit.internal.TapTapKit;
import com.taptap.sdk.kit.internal.exception.TapSdkException;
import com.taptap.sdk.kit.internal.exception.TapSdkNotInitializedException;
import com.taptap.sdk.kit.internal.service.ITapAutoService;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import event.SdkProperties;
import event.UserManager;

import app.gatekeeper.TapGatekeeperManager;

import service.ServiceLocator;

public final class TapTapSdkInner {
   public static final TapTapSdkInner INSTANCE;
   /**
    * Null until initialize runs. It is assigned before the credential checks, so it stays set even
    * when those checks throw.
    */
   private static Context applicationContext;
   public static TapTapSdkOptions sdkOptions;
   /**
    * Becomes true only as the last step of a successful initialize, and no code here sets it back
    * to false.
    */
   private static final AtomicBoolean initialized;

   private TapTapSdkInner() {
   }

   @Keep
   public static final boolean isInitialized() {
      return initialized.get();
   }

   public static final Context getApplicationContext() {
      return applicationContext;
   }

   /**
    * Unlike isInitialized, this passes as soon as a context is stored, even if a later step of
    * initialize failed.
    */
   public static final Context requireApplicationContext() {
      Context context = applicationContext;
      if (context == null) {
         throw new TapSdkNotInitializedException("The SDK has not been initialized, make sure to call TapTapSdk.Init() first.");
      } else {
         if (context != null) {
            return context;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            return null;
         }
      }
   }

   public static final synchronized void initialize(Context applicationContext, TapTapSdkOptions sdkOptions, ITapTapOptionsInternal... options) {
      Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
      Intrinsics.checkNotNullParameter(sdkOptions, "sdkOptions");
      Intrinsics.checkNotNullParameter(options, "options");
      // A second call after success is a no-op even with different options. A call after a failed
      // attempt runs the whole sequence again.
      if (!initialized.get()) {
         TapLog.info("TapTapSdk", "initialize start\nTapTapSdkOptions = " + sdkOptions + '}');
         Context appContext = applicationContext.getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext.applicationContext");
         TapTapSdkInner.applicationContext = appContext;
         INSTANCE.setSdkOptions(sdkOptions);
         // The options are already stored at this point, so getSdkOptions returns them even when
         // this check throws. An empty clientId is reported before an empty clientToken.
         if (sdkOptions.getClientId().length() == 0) {
            throw new TapSdkException("A valid TapTap clientId must be not null or empty in init");
         } else if (sdkOptions.getClientToken().length() == 0) {
            throw new TapSdkException("A valid TapTap clientToken must be not null or empty in init");
         } else {
            TapLog.setLogEnabled(sdkOptions.getEnableLog());
            OaidManager.INSTANCE.setOaidCert(sdkOptions.getOaidCert());
            // The preferred language enters the base options as the string from getLanguage, not
            // as the TapTapLanguage value.
            TapTapSdkBaseOptions commonOptions = new TapTapSdkBaseOptions(sdkOptions.getClientId(), sdkOptions.getClientToken(), sdkOptions.getRegion(), sdkOptions.getPreferredLanguage().getLanguage());
            TapTapKit.INSTANCE.initializeClient(applicationContext, commonOptions, Arrays.copyOf(options, options.length));
            Context context = TapTapSdkInner.applicationContext;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
               context = null;
            }

            UserManager.init(context);
            TapGatekeeperManager gatekeeper = TapGatekeeperManager.INSTANCE;
            context = TapTapSdkInner.applicationContext;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
               context = null;
            }

            gatekeeper.initialize(context);
            // The gatekeeper must be initialized before its auto-event flag is copied to
            // UserManager and its heartbeat flag is sent to the service.
            UserManager.INSTANCE.setAutoEventEnabled(gatekeeper.isAutoEventEnabled());
            // The heartbeat service is optional, and without it only the auto-event flag is
            // applied. HeartbeatEnabler repeats this service name, the "enable" command and its
            // key, so they must change together.
            ITapAutoService service = ServiceLocator.INSTANCE.getService("TapTapHeartbeat");
            if (service != null) {
               context = TapTapSdkInner.applicationContext;
               if (context == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                  context = null;
               }

               service.execute(context, "enable", MapsKt.mapOf(TuplesKt.to("enable", gatekeeper.isHeartbeatEnabled())));
            }

            // Later gatekeeper updates re-apply the auto-event flag and the heartbeat state through
            // this listener.
            gatekeeper.setOnUpdateListener(HeartbeatEnabler.INSTANCE);
            // getSdkOptions cannot throw here, because setSdkOptions ran earlier in this same
            // call.
            SdkProperties.apply(INSTANCE.getSdkOptions().getProperties());
            UserManager.INSTANCE.start();
            // Reached only if every step above returned without throwing; any failure leaves the
            // flag false.
            initialized.set(true);
            TapLog.debug("TapTapSdk", "TapTapSdk Initialize Success");
         }
      }

   }

   /**
    * Throws the uninitialized-property error if called before initialize has stored options.
    */
   public final TapTapSdkOptions getSdkOptions() {
      TapTapSdkOptions options = sdkOptions;
      if (options == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sdkOptions");
         return null;
      } else {
         return options;
      }
   }

   public final void setSdkOptions(TapTapSdkOptions options) {
      Intrinsics.checkNotNullParameter(options, "<set-?>");
      sdkOptions = options;
   }

   /**
    * Relies on the flag alone, so it also fails after an initialize that stopped partway.
    */
   public final void checkInitialized() {
      if (!isInitialized()) {
         throw new TapSdkNotInitializedException("The TapTapSdk has not been initialized successfully, Please call TapTapSdk.init to initialize and then call");
      }
   }

   /**
    * Null and empty user IDs are treated alike. Only the length is checked, so an ID made of a
    * single space passes.
    */
   public final void checkUserSet() {
      CharSequence userId = UserManager.INSTANCE.getUserId();
      boolean missing = false;
      if (userId != null && userId.length() != 0) {
         missing = false;
      } else {
         missing = true;
      }

      if (missing) {
         throw new TapSdkException("TapTapEvent setUser method not called, please call setUser method first");
      }
   }

   static {
      INSTANCE = new TapTapSdkInner();
      initialized = new AtomicBoolean(false);
   }
}

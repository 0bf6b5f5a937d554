package com.taptap.sdk.core.internal;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.taptap.sdk.kit.internal.service.ITapAutoService;

import event.UserManager;

import app.gatekeeper.TapGatekeeperManager;

import service.ServiceLocator;

// Callback given to the gatekeeper manager; refreshes the auto-event flag and the heartbeat
// service.
final class HeartbeatEnabler extends Lambda implements Function0 {
   public static final HeartbeatEnabler INSTANCE = new HeartbeatEnabler();

   HeartbeatEnabler() {
      super(0);
   }

   /**
    * Mirrors the heartbeat step in initialize, with the same service name and "enable" key, so
    * both must change together. If the service is not registered, only the auto-event flag is
    * refreshed.
    */
   public final void enableHeartbeat() {
      UserManager.INSTANCE.setAutoEventEnabled(TapGatekeeperManager.INSTANCE.isAutoEventEnabled());
      ITapAutoService service = ServiceLocator.INSTANCE.getService("TapTapHeartbeat");
      if (service != null) {
         Context context = TapTapSdkInner.getApplicationContext();
         if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
         }

         service.execute(context, "enable", MapsKt.mapOf(TuplesKt.to("enable", TapGatekeeperManager.INSTANCE.isHeartbeatEnabled())));
      }

   }

   @Override
   public Object invoke() {
      this.enableHeartbeat();
      return Unit.INSTANCE;
   }
}

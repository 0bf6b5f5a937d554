/*
 * Keeps process-wide SDK state in static fields: the application context, client id and token,
 * region code, an RND flag and a coroutine scope for background work. initializeClient first runs
 * startInitialize, which stores the application context and starts AddictionMonitor. On its first
 * call only, it then copies credentials and region from the base options and initializes
 * ServiceLocator. Each step has its own AtomicBoolean guard, so repeated calls return without
 * redoing the work.
 */
package com.taptap.sdk.kit.internal;

import log.TapLog;

import service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.AddictionMonitor;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;

import com.taptap.sdk.kit.ITapTapOptionsInternal;
import com.taptap.sdk.kit.TapTapSdkBaseOptions;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint({"StaticFieldLeak"})
@Keep
public final class TapTapKit {
    private static final String TAG = "TapTapKit";
    public static Context context;
    private static boolean isRND;
    // Starts at 0, the CN value in TapTapRegionInternal, until initializeClient or the setter
    // assigns it.
    private static int regionType;
    public static final com.taptap.sdk.kit.internal.TapTapKit INSTANCE = new com.taptap.sdk.kit.internal.TapTapKit();
    private static final AtomicBoolean startInitialized = new AtomicBoolean(false);
    private static final AtomicBoolean clientInitialized = new AtomicBoolean(false);
    // Empty until initializeClient copies the value from the base options.
    private static String clientId = "";
    private static String clientToken = "";
    // SupervisorJob keeps a failed child coroutine from cancelling its siblings or the scope, and
    // the work runs on the IO dispatcher.
    private static final CoroutineScope tapApplicationScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    private TapTapKit() {
    }

    public final String getClientId$tap_kit_release() {
        return clientId;
    }

    public final String getClientToken$tap_kit_release() {
        return clientToken;
    }

    // The field is set only by startInitialize or setContext. Before either runs it is null, and
    // this path hands the field name to Intrinsics.throwUninitializedPropertyAccessException.
    public static Context getContext() {
        Context context = TapTapKit.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        return null;
    }

    public final int getRegionType$tap_kit_release() {
        return regionType;
    }

    public static CoroutineScope getTapApplicationScope() {
        return tapApplicationScope;
    }

    public final void initializeClient(Context context, TapTapSdkBaseOptions baseOptions, com.taptap.sdk.kit.ITapTapOptionsInternal... options) {
        // Runs before the client guard, so the context is stored even when this call turns out to
        // be a repeat.
        INSTANCE.startInitialize$tap_kit_release(context);
        // compareAndSet flips the flag once, so only the first caller proceeds. The flag is set
        // before the copying below.
        if (!clientInitialized.compareAndSet(false, true)) {
            return;
        }
        TapLog.debug(TAG, "initializeClient");
        clientId = baseOptions.getClientId();
        clientToken = baseOptions.getClientToken();
        regionType = baseOptions.getRegionType();
        // The vararg options are passed on as a fresh array copy of the same length.
        ServiceLocator.INSTANCE.initialize(context, baseOptions, Arrays.copyOf(options, options.length));
    }

    public static boolean isRND() {
        return isRND;
    }

    public final void setClientId$tap_kit_release(String clientId) {
        TapTapKit.clientId = clientId;
    }

    public final void setClientToken$tap_kit_release(String clientToken) {
        TapTapKit.clientToken = clientToken;
    }

    public final void setContext(Context context) {
        TapTapKit.context = context;
    }

    public final void setRND(boolean isRND) {
        TapTapKit.isRND = isRND;
    }

    public final void setRegionType$tap_kit_release(int regionType) {
        TapTapKit.regionType = regionType;
    }

    public final synchronized void startInitialize$tap_kit_release(Context context) {
        if (!startInitialized.compareAndSet(false, true)) {
            return;
        }
        TapLog.debug(TAG, "startInitialize");
        // Storing the application context instead of the one passed in keeps an activity out of
        // the static field.
        INSTANCE.setContext(context.getApplicationContext());
        AddictionMonitor.INSTANCE.initialize(context);
    }
}

/*
 * Declares native entry points for app start and stop, foreground and background, login and
 * logout, and config or extra-parameter updates, passed as strings and reached through the single
 * INSTANCE. @Keep stops shrinking tools from renaming or removing them.
 */
package com.taptap.sdk.heartbeat.internal;

import androidx.annotation.Keep;

@Keep
public final class TapHeartbeatRemote {
    public static final com.taptap.sdk.heartbeat.internal.TapHeartbeatRemote INSTANCE = new com.taptap.sdk.heartbeat.internal.TapHeartbeatRemote();

    private TapHeartbeatRemote() {
    }

    public final native int onAppStarted(String config);

    public final native void onAppStopped();

    public final native void onBackground();

    public final native void onForeground();

    public final native void onLogin(String loginInfo);

    public final native void onLogout();

    public final native void setExtraParams(String extraParams);

    public final native void updateConfig(String config);
}

/*
 * Exposes a singleton whose static methods pass listener registration and the start of
 * verification on to ZenvaRioManager's shared instance.
 */
package app.moment.api;

import android.app.Activity;

import compliance.ZenvaRioManager;

public final class IdentityVerifier {
    public static final IdentityVerifier INSTANCE = new IdentityVerifier();

    private IdentityVerifier() {
    }

    /**
     * Each call adds one more listener; nothing here removes or deduplicates it.
     */
    public static final void registerCallback(EventCallback callback) {
        ZenvaRioManager.INSTANCE.addListener(callback);
    }

    public static final void startVerify(Activity activity, String userId) {
        ZenvaRioManager.INSTANCE.startup(activity, userId);
    }
}

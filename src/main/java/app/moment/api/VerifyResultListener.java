/*
 * Declares callbacks for when verification closes or yields a verified IdentityVerifyState.
 */
package app.moment.api;

import com.taptap.sdk.compilance.bean.IdentityVerifyState;

public interface VerifyResultListener {
    void onClose();

    void onVerified(IdentityVerifyState state);
}

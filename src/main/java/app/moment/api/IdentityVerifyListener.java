/*
 * Declares verification callbacks for close, under review, a change of state, and manual verify
 * with a boolean flag.
 */
package app.moment.api;

import com.taptap.sdk.compilance.bean.IdentityVerifyState;

public interface IdentityVerifyListener {
    void onClose();

    void onUnderReview();

    void onStateChanged(IdentityVerifyState state);

    void onManualVerify(boolean afterVerify);
}

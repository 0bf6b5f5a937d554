/*
 * Declares dialog callbacks for not passed, under review, a change of IdentityVerifyState, and
 * cancel.
 */
package app.moment.api;

import com.taptap.sdk.compilance.bean.IdentityVerifyState;

public interface IdentityVerifyDialogListener {
    void onNotPassed();

    void onUnderReview();

    void onStateChanged(IdentityVerifyState state);

    void onCancel();
}

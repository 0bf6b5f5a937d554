package app.moment.api;

import com.taptap.sdk.compilance.bean.IdentityVerifyState;

public interface IdentityVerifyDialogListener {
    void onStart();

    void onFinish();

    void onStateChanged(IdentityVerifyState state);

    void onCancel();
}

package app.moment.api;

import com.taptap.sdk.compilance.bean.IdentityVerifyState;

public interface VerifyResultListener {
    void onSuccess();

    void onFailure(IdentityVerifyState state);
}

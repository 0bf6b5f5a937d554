package app.moment.api;

import com.taptap.sdk.compilance.bean.IdentityVerifyState;

public interface IdentityVerifyListener {
    void onStart();

    void onFinish();

    void onStateChanged(IdentityVerifyState state);

    void onAdultResult(boolean isAdult);
}

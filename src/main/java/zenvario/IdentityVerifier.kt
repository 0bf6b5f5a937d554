package zenvario

import android.app.Activity
import app.moment.api.IdentityVerifyDialogListener
import app.zenvario.TokenStore
import auth.TapAuthHelper
import callback.Callback
import com.taptap.sdk.compilance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.TapTapAccount

/**
 * Fast authorization: the signed-in account's token (signing in first when there is none) asks
 * the server for the player's real-name state. "pass" is a state change, "waiting" finishes with
 * the review pending, any other state starts the manual path, and a failure or cancel lets the
 * player try again.
 */
object IdentityVerifier {
    fun startVerify(activity: Activity, listener: IdentityVerifyDialogListener) {
        val token = TokenStore.localToken()
        if (token != null) {
            verify(listener)
            return
        }
        TapAuthHelper.startLogin(activity, arrayOf("basic_info"), object : Callback<TapTapAccount> {
            override fun onSuccess(result: TapTapAccount) = verify(listener)
            override fun onFailure(exception: TapTapException) = listener.onCancel()
            override fun onCancel() = listener.onCancel()
        })
    }

    private fun verify(listener: IdentityVerifyDialogListener) {
        ComplianceApi.verifyWithAccessToken(TokenStore.localToken(), object : Callback<Any?> {
            override fun onSuccess(result: Any?) {
                val state = result as IdentityVerifyState
                when (state.verifyState) {
                    "pass" -> listener.onStateChanged(state)
                    "waiting" -> listener.onUnderReview()
                    else -> listener.onNotPassed()
                }
            }

            override fun onFailure(exception: TapTapException) = listener.onCancel()
        })
    }
}

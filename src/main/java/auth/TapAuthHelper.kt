/*
 * Runs sign-in as one chain of calls. startLogin sends the sign-in app a request with a fresh
 * state and PKCE challenge, then checks its answer. It exchanges the code with the kept verifier,
 * fetches the profile and saves the account through AccountStore. getCurrentAccount and logout
 * only read or clear that same stored account, and every login shares the one random source and
 * main-thread handler.
 */
package auth

import account.AccountStore
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import callback.Callback
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.login.internal.bean.LoginResponse
import com.taptap.sdk.login.internal.bean.Profile
import java.security.MessageDigest
import java.security.SecureRandom
import signin.SignInApp
import tap.login.ProfileCallback
import tap.login.TapLoginClient

/**
 * Signs the player in: the sign-in app grants an authorization code (with a PKCE challenge), the
 * code becomes an access token, the token fetches the profile, and the account is kept. Results
 * reach the callback on the main thread.
 */
object TapAuthHelper {
    private val random = SecureRandom()
    /**
     * Success and failure callbacks are posted through this handler, whatever thread the client
     * answers on.
     */
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getCurrentAccount(): TapTapAccount? = AccountStore.currentAccount()

    @JvmStatic
    fun logout() {
        AccountStore.clear()
    }

    @JvmStatic
    fun startLogin(activity: Activity, scopes: Array<String>, callback: Callback<TapTapAccount>) {
        val client = TapLoginClient(TapTapKit.INSTANCE.`getClientId$tap_kit_release`(), TapTapKit.INSTANCE.`getRegionType$tap_kit_release`())
        // 16 random bytes in unpadded URL-safe Base64 make a 22-character state, and the answer
        // must carry it back as its id.
        val state = randomText(16)
        // 32 random bytes give a 43-character verifier, which is held here and sent only in the
        // code exchange.
        val verifier = randomText(32)
        // The S256 challenge is the verifier's SHA-256 digest in the same encoding; its 32 bytes
        // also give 43 characters.
        val challenge = base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val request = Bundle().apply {
            putString("com.taptap.sdk.request.client_id", TapTapKit.INSTANCE.`getClientId$tap_kit_release`())
            putStringArray("com.taptap.sdk.request.scopes", scopes)
            putString("com.taptap.sdk.request.state", state)
            putString("com.taptap.sdk.request.response_type", "code")
            putString("com.taptap.sdk.request.redirect_uri", "tapoauth://authorize")
            putString("com.taptap.sdk.request.code_challenge", challenge)
            putString("com.taptap.sdk.request.code_challenge_method", "S256")
        }
        SignInApp.authorize(activity, request) { data ->
            val response = LoginResponse.fromBundle(data)
            val code = response?.code
            when {
                // A cancel is checked first and reaches the callback directly, on whatever thread
                // authorize answers on.
                response?.cancel == true -> callback.onCancel()
                // A missing answer, or one whose id differs from this call's state, stops here
                // before any code is exchanged.
                response == null || response.id != state -> fail(callback, TapTapException("sign-in answered another request"))
                code.isNullOrEmpty() -> fail(callback, TapTapException(response.errorMessage ?: "sign-in gave no code"))
                else -> client.exchangeCode(code, verifier, object : Callback<AccessToken> {
                    override fun onSuccess(result: AccessToken) {
                        client.fetchProfile(result, object : ProfileCallback {
                            override fun onSuccess(profile: Profile) {
                                val account = TapTapAccount(result, profile.openId, profile.unionId)
                                // Saved before the callback is posted, so getCurrentAccount
                                // already returns this account inside onSuccess.
                                AccountStore.save(account)
                                main.post { callback.onSuccess(account) }
                            }

                            override fun onFailure(exception: TapTapException) = fail(callback, exception)
                        })
                    }

                    override fun onFailure(exception: TapTapException) = fail(callback, exception)
                })
            }
        }
    }

    private fun fail(callback: Callback<TapTapAccount>, exception: TapTapException) {
        main.post { callback.onFailure(exception) }
    }

    private fun randomText(bytes: Int) = base64Url(ByteArray(bytes).also { random.nextBytes(it) })

    /**
     * URL_SAFE uses - and _ in place of + and /, while NO_WRAP and NO_PADDING drop line breaks and
     * trailing = signs.
     */
    private fun base64Url(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}

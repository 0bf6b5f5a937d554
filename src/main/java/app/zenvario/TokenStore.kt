package app.zenvario

import account.AccountStore
import com.taptap.sdk.login.AccessToken

/** The sign-in's side of the real-name check: the app that signs in, and its access token. */
object TokenStore {
    /** Sign-in always goes through the sign-in app, so fast authorization can use it. */
    fun isTapClient(): Boolean = true

    fun localToken(): AccessToken? = AccountStore.currentAccount()?.accessToken

    /** Whether the given token, or else the signed-in account's, is there. */
    fun hasLocalToken(token: AccessToken?): Boolean = (token ?: localToken()) != null
}

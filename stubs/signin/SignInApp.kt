/*
 * Stand-in for the sign-in app, which the plug-in asks for an authorization code. There is no
 * such app here: this object answers an authorization request itself, on the main thread, with the
 * Bundle the real app would return. The code it issues is derived from the request (client id,
 * scopes, PKCE challenge) and the signed-in user; the server stand-in reads it back. It can be told
 * to answer with a cancel or an error instead.
 */
package signin

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import org.json.JSONObject

object SignInApp {
    /** How the next requests are answered: "sign_in", "cancel" or "error". */
    @JvmStatic
    var answer = "sign_in"

    /** The user signed in to the app. */
    @JvmStatic
    var user = "player"

    fun authorize(activity: Activity, request: Bundle, onResult: (Bundle) -> Unit) {
        val response = Bundle()
        response.putString("com.taptap.sdk.response.state", request.getString("com.taptap.sdk.request.state"))
        when (answer) {
            "cancel" -> response.putBoolean("com.taptap.sdk.response.cancel", true)
            "error" -> response.putString("com.taptap.sdk.response.error", "sign-in failed")
            else -> {
                val grant = JSONObject()
                    .put("client_id", request.getString("com.taptap.sdk.request.client_id"))
                    .put("user", user)
                    .put("scope", request.getStringArray("com.taptap.sdk.request.scopes").orEmpty().joinToString(" "))
                    .put("code_challenge", request.getString("com.taptap.sdk.request.code_challenge"))
                val code = Base64.encodeToString(grant.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                response.putString("com.taptap.sdk.response.code", code)
            }
        }
        Handler(Looper.getMainLooper()).post { onResult(response) }
    }
}

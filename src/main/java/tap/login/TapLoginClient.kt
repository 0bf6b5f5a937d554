/*
 * Calls a login backend over HTTP to fetch a user profile with a MAC-signed GET, to exchange an
 * authorization code and verifier for an access token, and to refresh the current account's token.
 * Each public method builds its inputs on the caller's thread and then launches onto one shared IO
 * coroutine scope. There it wraps the request in an HttpCall whose parser decodes the JSON body
 * into the target type, runs the call through HttpExecutor, and reports the outcome to the
 * caller's callbacks from that coroutine. Hosts depend on region and TapTapKit.isRND().
 */
package tap.login

import account.AccountStore
import android.net.Uri
import android.os.Build
import auth.MacAuthorization
import call.HttpCall
import callback.Callback
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.internal.bean.Profile
import device.DeviceInfo
import http.HttpClient
import json.TapJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.decodeFromJsonElement
import log.TapLog
import network.HttpExecutor
import tapsdk.response.ErrorParser
import tapsdk.response.ResponseParser

/**
 * A region of 0 selects the cn hosts, and any other value selects the global hosts.
 */
class TapLoginClient(
    private val clientId: String,
    private val region: Int
) {
    /**
     * The lazy delegate builds the client on first access, so its host is computed once;
     * fetchProfile still recomputes the authority for each URL it builds.
     */
    private val apiClient: HttpClient by lazy {
        HttpClient.newBuilder(
            "TapLogin",
            "4.3.10"
        ).host(buildApiHost()).build()
    }
    /**
     * Built lazily on first use by exchangeCode or refreshToken, both of which post to this
     * client.
     */
    private val oauthClient: HttpClient by lazy {
        HttpClient.newBuilder(
            "TapLogin",
            "4.3.10"
        ).host(buildOauthHost()).build()
    }

    /**
     * There are four outcomes; for example, region 1 with isRND() false gives
     * open.api-global.example.
     */
    private fun buildApiHost(): String {
        return if (TapTapKit.isRND()) {
            if (region == 0) "open.api.dev-cn.example" else "open.api.dev-global.example"
        } else {
            if (region == 0) "open.api-cn.example" else "open.api-global.example"
        }
    }

    /**
     * In the non-RND branch the hosts use an accounts prefix rather than the oauth prefix of the
     * RND branch.
     */
    private fun buildOauthHost(): String {
        return if (TapTapKit.isRND()) {
            if (region == 0) "oauth.api.dev-cn.example" else "oauth.api.dev-global.example"
        } else {
            if (region == 0) "accounts.api-cn.example" else "accounts.api-global.example"
        }
    }

    fun fetchProfile(accessToken: AccessToken, callback: ProfileCallback) {
        // A token whose scopes include public_profile reads the full profile endpoint; a token
        // with only other scopes, e.g. basic_info, falls back to /account/basic-info/v1.
        val path = if (accessToken.scopes.contains("public_profile")) "/account/profile/v1" else "/account/basic-info/v1"
        scope.launch {
            // Inside this block the finished URL string is `this`, so the request target and the
            // MAC signature input are the same string, including the client_id query.
            with(
                Uri.Builder()
                    .scheme("https")
                    .authority(buildApiHost())
                    .path(path)
                    .appendQueryParameter("client_id", clientId)
                    .build().toString()
            ) {
                // If MacAuthorization.build returns null, the header is still added, but with an
                // empty value.
                val request = apiClient.get(this)
                    .addHeader(
                        "Authorization",
                        MacAuthorization.build(
                            this,
                            "GET",
                            accessToken.kid,
                            accessToken.macKey
                        ) ?: ""
                    )

                HttpCall(
                    request,
                    ResponseParser(parse = { element ->
                        // Decoding errors are logged and yield null
                        var result: Profile? = null
                        if (element != null) {
                            // A null element skips decoding, and a decode exception is logged, so
                            // both cases hand null to ResponseParser.
                            try {
                                result = TapJson.json.decodeFromJsonElement<Profile>(element)
                            } catch (e: Exception) {
                                TapLog.warn("TapJson", throwable = e)
                            }
                        }
                        result
                    }),
                    ErrorParser(request.url)
                ).let {
                    // The original throwable is only logged; the callback always receives a new
                    // generic exception, so the caller cannot see the cause.
                    HttpExecutor.execute(it).onSuccess { callback.onSuccess(it) }
                        .onFailure { throwable ->
                            TapLog.error("TapHttp", throwable = throwable)
                            callback.onFailure(TapTapException("Fail to fetch profile"))
                        }
                }
            }
        }
    }

    /**
     * 调用换取 access token 接口
     */
    fun exchangeCode(code: String, codeVerifier: String, callback: Callback<AccessToken>) {
        // 设备基本信息
        val deviceInfo = hashMapOf(
            "device_id" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "uuid" to DeviceInfo.uuid()
        )
        // If encoding fails, info becomes null and is later sent as an empty string rather than
        // dropping the field.
        val info: String? = try {
            TapJson.json.encodeToString(deviceInfo)
        } catch (e: Exception) {
            TapLog.warn("TapJson", throwable = e)
            null
        }
        // code_verifier is forwarded unchanged from the caller, and redirect_uri is fixed, so
        // every exchange sends the same redirect value.
        val form = hashMapOf(
            "client_id" to clientId,
            "grant_type" to "authorization_code",
            "secret_type" to "hmac-sha-1",
            "code" to code,
            "redirect_uri" to "tapoauth://authorize",
            "code_verifier" to codeVerifier,
            "version" to "4.3.10",
            "platform" to "android",
            "info" to (info ?: "")
        )
        // Request creation happens inside the coroutine, so postForm never runs on the caller's
        // thread.
        scope.launch {
            val request = oauthClient.postForm(
                path = "/oauth2/v1/token",
                form = form
            )

            HttpCall(
                request,
                ResponseParser(parse = { element ->
                    var result: AccessToken? = null
                    if (element != null) {
                        try {
                            result = TapJson.json.decodeFromJsonElement<AccessToken>(element)
                        } catch (e: Exception) {
                            TapLog.warn("TapJson", throwable = e)
                        }
                    }
                    result
                }),
                ErrorParser(request.url)
            ).let {
                HttpExecutor.execute(it).onSuccess { callback.onSuccess(it) }
                    .onFailure {
                        // Unlike fetchProfile, the failure is not logged here, and the underlying
                        // throwable is discarded.
                        callback.onFailure(TapTapException("Fail to fetch token"))
                    }
            }
        }
    }

    fun refreshToken(onSuccess: (AccessToken) -> Unit, onFail: (Throwable) -> Unit) {
        // With no current account the method returns without invoking either onSuccess or onFail,
        // so callers waiting on a result get nothing.
        val account = AccountStore.currentAccount() ?: return
        // 设备基本信息
        val deviceInfo = hashMapOf(
            "device_id" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "uuid" to DeviceInfo.uuid()
        )
        val info: String? = try {
            TapJson.json.encodeToString(deviceInfo)
        } catch (e: Exception) {
            TapLog.warn("TapJson", throwable = e)
            null
        }
        // The token field carries the current access token's kid, with token_type_hint marking it
        // as an access token.
        val form = hashMapOf(
            "client_id" to clientId,
            "grant_type" to "refresh_token",
            "token" to account.accessToken.kid,
            "token_type_hint" to "access_token",
            "info" to (info ?: "")
        )
        scope.launch {
            val request = oauthClient.postForm(
                path = "/oauth2/v1/token",
                form = form
            )

            HttpCall(
                request,
                ResponseParser(parse = { element ->
                    var result: AccessToken? = null
                    if (element != null) {
                        try {
                            result = TapJson.json.decodeFromJsonElement<AccessToken>(element)
                        } catch (e: Exception) {
                            TapLog.warn("TapJson", throwable = e)
                        }
                    }
                    result
                }),
                ErrorParser(request.url)
            ).let {
                // Unlike the other two methods, onFail receives the raw throwable from
                // HttpExecutor instead of a wrapped exception.
                HttpExecutor.execute(it).onSuccess { onSuccess(it) }
                    .onFailure(onFail)
            }
        }
    }

    companion object {
        /**
         * Because the scope lives in the companion object, all instances share it. With
         * SupervisorJob, one failed request coroutine does not cancel the scope or the others.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}

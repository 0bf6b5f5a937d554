/*
 * Wraps anti-addiction and real-name HTTP endpoints as callback-style calls, each run in a
 * coroutine started by CommonUtils.launchOnMain. Every request follows the same path. It is built
 * from ComplianceNetwork.client(), gets test_mode=1 in test mode and gets the
 * X-TAP-Anti-Addiction-Token header from UserManager. HttpExecutor then runs it with a
 * ResponseParser wrapping one of two decoders, and the Result goes to the callback. All methods
 * but checkPlay deliver both outcomes inside CommonUtils.switchContext. The one shared mutable
 * value is retryCount, which limits how often verifyWithAccessToken reissues itself after an
 * invalid_time error.
 */
package zenvario

import callback.Callback

import com.taptap.sdk.compilance.bean.CheckPlayResult
import com.taptap.sdk.compilance.bean.IdentityVerifyState
import com.taptap.sdk.compilance.bean.request.HeartbeatRequestParams
import com.taptap.sdk.compilance.bean.request.IdentityVerifyRequestParams
import com.taptap.sdk.compilance.bean.request.UpgradeTokenRequestParams
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.AccessToken

import auth.MacAuthorization
import compliance.ComplianceManager
import compliance.ZenvaRioManager
import core.ComplianceNetwork
import com.taptap.sdk.kit.internal.TapTapKit

import errors.ErrorUtils

import api.ApiError

import java.util.LinkedHashMap

import json.TapJson

import kotlinx.coroutines.Job
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

import log.TapLog

import call.HttpCall
import network.HttpExecutor

import org.json.JSONObject

import tapsdk.response.ErrorParser
import tapsdk.response.ResponseParser

import app.zenvario.HeartbeatManager
import app.zenvario.TokenStore
import app.zenvario.UserManager

import app.ui.CommonUtils

object ComplianceApi {
    @Volatile
    private var retryCount = 1

    /**
     * Turns the response payload into a CheckPlayResult. It yields null both for a missing element
     * and for a decode failure, which is only logged, so callers cannot tell these two cases
     * apart.
     */
    private val checkPlayDecoder: (JsonElement?) -> Any? = { element ->
        var value: Any? = null
        if (element != null) {
            try {
                value = TapJson.json.decodeFromJsonElement<CheckPlayResult?>(element)
            } catch (e: Exception) {
                TapLog.error("TapJson", throwable = e)
            }
        }
        value
    }

    /**
     * Same contract as checkPlayDecoder, but for IdentityVerifyState. The four verification and
     * token methods below all parse with this decoder.
     */
    private val verifyDecoder: (JsonElement?) -> Any? = { element ->
        var value: Any? = null
        if (element != null) {
            try {
                value = TapJson.json.decodeFromJsonElement<IdentityVerifyState?>(element)
            } catch (e: Exception) {
                TapLog.error("TapJson", throwable = e)
            }
        }
        value
    }

    /**
     * Sends a heartbeat for the current session id and reports the play-permission result. It
     * returns the Job so the caller can cancel the request.
     */
    fun checkPlay(callback: Callback<Any?>): Job {
        return CommonUtils.launchOnMain {
            val params = HeartbeatRequestParams(HeartbeatManager.getSessionId())
            // A serialization failure is only logged. The request still goes out, with an empty
            // JSON object as its body (see the requestJson line).
            val body: String? = try {
                TapJson.json.encodeToString(params)
            } catch (e: Exception) {
                TapLog.error("TapJson", throwable = e)
                null
            }
            val request = ComplianceNetwork.client().post("/anti-addiction/v1/heartbeat")
            val requestJson = if (body != null) JSONObject(body) else JSONObject()
            // for test purpose
            if (ComplianceManager.isTestMode()) {
                request.addParam("test_mode", "1")
            }
            request.setBody(requestJson)
            TapLog.debug("TapComplianceLog", "TapComplianceApi post: body=$requestJson")
            // With no user info the header is still added, carrying an empty string.
            val userToken = UserManager.getUserInfo()?.accessToken ?: ""
            val authorized = request.addHeader("X-TAP-Anti-Addiction-Token", userToken)
            // The request returned by addHeader (authorized) is used both as the call and as the
            // source of the URL given to ErrorParser.
            val result = HttpExecutor.execute(
                HttpCall(authorized, ResponseParser(parse = checkPlayDecoder), ErrorParser(authorized.url))
            )
            // Unlike the other methods, success and non-auth failures reach the callback directly
            // on the launched coroutine, without switchContext.
            result.onSuccess { value ->
                val checkPlayResult = value as CheckPlayResult
                callback.onSuccess(checkPlayResult)
            }.onFailure { e ->
                if (ErrorUtils.isAuthError(e)) {
                    // Auth failures are not passed to the callback. They go out as result 9001,
                    // and this callback then gets neither onSuccess nor onFailure.
                    ZenvaRioManager.handleCode(9001)
                } else {
                    callback.onFailure(
                        TapTapException("checkPlay failed, cause=${e.message}")
                    )
                }
            }
        }
    }

    /**
     * Exchanges a TapTap AccessToken for the anti-addiction token, signing the request with a MAC
     * Authorization header. It returns no Job, and on an invalid_time error it calls itself once
     * more.
     */
    fun verifyWithAccessToken(token: AccessToken?, callback: Callback<Any?>) {
        CommonUtils.launchOnMain {
            // A failed local-token check ends the call before any request is built, and here
            // onFailure is called without switchContext.
            if (!TokenStore.hasLocalToken(token)) {
                callback.onFailure(TapTapException("no valid access token found"))
                return@launchOnMain
            }
            var identifierTokenHeaders: Map<String, String>? = null
            if (token != null) {
                // The signature covers the full https URL, including the client_id query, for the
                // same path the GET below requests. "GET" is passed to match that request's
                // method.
                val requestHeader = MacAuthorization.build(
                    "https://" +
                            ComplianceNetwork.host() +
                            "/real-name/v1/anti-addiction-token-taptap" +
                            "?client_id=" + TapTapKit.INSTANCE.`getClientId$tap_kit_release`(),
                    "GET",
                    token.kid,
                    token.macKey
                )
                if (requestHeader != null) {
                    identifierTokenHeaders = mapOf("Authorization" to requestHeader)
                }
            }
            // If no token was given, or MacAuthorization.build returned null, the empty map adds
            // nothing, so the request goes out without an Authorization header.
            if (identifierTokenHeaders == null) {
                identifierTokenHeaders = LinkedHashMap()
            }
            val request = ComplianceNetwork.client().get("/real-name/v1/anti-addiction-token-taptap")
            for ((key, value) in identifierTokenHeaders) {
                request.addHeader(key, value)
            }
            // for test purpose
            if (ComplianceManager.isTestMode()) {
                request.addParam("test_mode", "1")
            }
            val userToken = UserManager.getUserInfo()?.accessToken ?: ""
            val authorized = request.addHeader("X-TAP-Anti-Addiction-Token", userToken)
            val result = HttpExecutor.execute(
                HttpCall(authorized, ResponseParser(parse = verifyDecoder), ErrorParser(authorized.url))
            )
            result.onSuccess { value ->
                val state = value as IdentityVerifyState
                // Restoring the budget here means the next call gets its retry again, even after
                // this chain used it up.
                retryCount = 1
                CommonUtils.switchContext {
                    callback.onSuccess(state)
                }
            }.onFailure { e ->
                // an "invalid_time" error is retried while retries remain
                if (e is ApiError && e.error.code == "invalid_time" && retryCount > 0) {
                    // Example: retryCount is 1 and the first reply is invalid_time, so the count
                    // drops to 0 and a new launch follows. If the second reply is also
                    // invalid_time the condition fails, the count is reset to 1 and onFailure is
                    // called. So each call sends at most two requests, and the retry's Job is not
                    // returned.
                    retryCount--
                    verifyWithAccessToken(token, callback)
                } else {
                    // Reached by any other error, or by invalid_time when no retries are left.
                    // Both cases end the chain and restore the retry for later calls.
                    retryCount = 1
                    CommonUtils.switchContext {
                        callback.onFailure(TapTapException(e.message ?: ""))
                    }
                }
            }
        }
    }

    /**
     * Submits a name and ID card number for manual real-name verification. The callback is
     * nullable: with null, the request still runs and its result is dropped.
     */
    fun verifyManually(name: String, idCard: String, callback: Callback<IdentityVerifyState>?): Job {
        return CommonUtils.launchOnMain {
            val params = IdentityVerifyRequestParams(name, idCard)
            val body: String? = try {
                TapJson.json.encodeToString(params)
            } catch (e: Exception) {
                TapLog.error("TapJson", throwable = e)
                null
            }
            val request = ComplianceNetwork.client().post("/real-name/v1/anti-addiction-token-manual")
            val requestJson = if (body != null) JSONObject(body) else JSONObject()
            // for test purpose
            if (ComplianceManager.isTestMode()) {
                request.addParam("test_mode", "1")
            }
            request.setBody(requestJson)
            // The body holds the name and ID number, so only a placeholder is logged, unlike
            // checkPlay, which logs its full body.
            TapLog.debug("TapComplianceLog", "TapComplianceApi post: body omitted")
            val userToken = UserManager.getUserInfo()?.accessToken ?: ""
            val authorized = request.addHeader("X-TAP-Anti-Addiction-Token", userToken)
            val result = HttpExecutor.execute(
                HttpCall(authorized, ResponseParser(parse = verifyDecoder), ErrorParser(authorized.url))
            )
            result.onSuccess { value ->
                val identityVerifyState = value as IdentityVerifyState
                CommonUtils.switchContext {
                    callback?.onSuccess(identityVerifyState)
                }
            }.onFailure { e ->
                CommonUtils.switchContext {
                    callback?.onFailure(
                        TapTapException("requestIdentityVerifyInfo, cause=${e.message}")
                    )
                }
            }
        }
    }

    /**
     * Fetches the current verification state for the user identified by the anti-addiction token
     * header. It is a plain GET with no body.
     */
    fun fetchIdentityVerifyInfo(callback: Callback<Any?>): Job {
        return CommonUtils.launchOnMain {
            val request = ComplianceNetwork.client().get("/real-name/v1/anti-addiction-token")
            // for test purpose
            if (ComplianceManager.isTestMode()) {
                request.addParam("test_mode", "1")
            }
            val userToken = UserManager.getUserInfo()?.accessToken ?: ""
            val authorized = request.addHeader("X-TAP-Anti-Addiction-Token", userToken)
            val result = HttpExecutor.execute(
                HttpCall(authorized, ResponseParser(parse = verifyDecoder), ErrorParser(authorized.url))
            )
            result.onSuccess { value ->
                val identityVerifyState = value as IdentityVerifyState
                CommonUtils.switchContext {
                    callback.onSuccess(identityVerifyState)
                }
            }.onFailure { e ->
                CommonUtils.switchContext {
                    callback.onFailure(TapTapException("verify remotely failed, cause=${e.message}"))
                }
            }
        }
    }

    /**
     * 升级token接口
     */
    fun upgradeLegacyToken(callback: Callback<Any?>): Job {
        // Posts the cached legacy token to the upgrade endpoint and reports the verification state
        // that comes back.
        return CommonUtils.launchOnMain {
            val legacyToken = ComplianceManager.getAccessInfo()
            // getAccessInfo gives a pair: the first value is the token string and the second is
            // converted with toInt. An empty token or a negative second value fails at once with
            // no request. For example, ("", 5) and ("abc", -1) both fail.
            if (legacyToken.first.isEmpty() || legacyToken.second.toInt() < 0) {
                callback.onFailure(TapTapException("legacy token invalid"))
                return@launchOnMain
            }
            TapLog.info("TapComplianceLog", "has cached v1 token")
            val params = UpgradeTokenRequestParams(legacyToken.first)
            val body: String? = try {
                TapJson.json.encodeToString(params)
            } catch (e: Exception) {
                TapLog.error("TapJson", throwable = e)
                null
            }
            val request = ComplianceNetwork.client().post("/real-name/v1/anti-addiction-token-upgrade")
            val requestJson = if (body != null) JSONObject(body) else JSONObject()
            // for test purpose
            if (ComplianceManager.isTestMode()) {
                request.addParam("test_mode", "1")
            }
            request.setBody(requestJson)
            // The legacy token travels in the body, so only a placeholder is logged.
            TapLog.debug("TapComplianceLog", "TapComplianceApi post: body omitted")
            val userToken = UserManager.getUserInfo()?.accessToken ?: ""
            val authorized = request.addHeader("X-TAP-Anti-Addiction-Token", userToken)
            val result = HttpExecutor.execute(
                HttpCall(authorized, ResponseParser(parse = verifyDecoder), ErrorParser(authorized.url))
            )
            // On success the cached legacy data is left as it is; only the failure branch below
            // clears it.
            result.onSuccess { value ->
                val identityVerifyState = value as IdentityVerifyState
                CommonUtils.switchContext {
                    callback.onSuccess(identityVerifyState)
                }
            }.onFailure { e ->
                CommonUtils.switchContext {
                    // clearUserData is called right after switchContext is handed the failure.
                    // Whether it runs before or after this onFailure depends on how switchContext
                    // schedules its block.
                    callback.onFailure(
                        TapTapException("upgrade token failed, cause=${e.message}")
                    )
                }
                // the cached legacy token is cleared after a failed upgrade
                ComplianceManager.clearUserData(ZenvaRioManager.userIdentity)
            }
        }
    }
}

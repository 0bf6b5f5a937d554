/*
 * Fetches two configurations from the compliance server: the global real-name config and the
 * anti-addiction config tied to the current user's token. Each fetch runs in a coroutine started
 * by CommonUtils.launchOnMain, and its Job is returned to the caller. Both requests send the
 * user's access token in the X-TAP-Anti-Addiction-Token header, and they add test_mode=1 when
 * ComplianceManager is in test mode. HttpExecutor runs each request, and a private decode helper
 * turns the JSON into the config type. On success the config is recorded and passed to the
 * callback inside CommonUtils.switchContext; on a network error a stored config, if one exists, is
 * used instead.
 */
package zenvario

import callback.Callback
import com.taptap.sdk.compilance.bean.RealNameConfig
import com.taptap.sdk.compilance.bean.UserAntiConfig
import com.taptap.sdk.kit.internal.exception.TapTapException
import compliance.ZenvaRioManager
import compliance.ComplianceManager
import call.HttpCall
import core.ComplianceNetwork
import errors.ErrorUtils
import json.TapJson
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import log.TapLog
import network.HttpExecutor
import tapsdk.response.ErrorParser
import tapsdk.response.ResponseParser
import app.ui.CommonUtils
import app.zenvario.UserManager

internal object ComplianceConfigs {
    /**
     * The callback gets a freshly fetched RealNameConfig, a stored one after a network error, or a
     * TapTapException holding the error message.
     */
    fun fetchRealNameConfig(callback: Callback<Any?>): Job {
        return CommonUtils.launchOnMain {
            val builder = ComplianceNetwork.client().get("/real-name/v1/get-global-config")

            val parameter = emptyMap<String, String>()
            val header = emptyMap<String, String>()

            parameter.forEach { (k, v) -> builder.addParam(k, v) }
            header.forEach { (k, v) -> builder.addHeader(k, v) }

            if (ComplianceManager.isTestMode()) {
                builder.addParam("test_mode", "1")
            }
            var token = UserManager.getUserInfo()?.accessToken
            if (token == null) {
                token = ""
            }
            val requestBuilder = builder.addHeader("X-TAP-Anti-Addiction-Token", token)

            // The parser returns null instead of throwing when the body is missing or does not
            // decode as RealNameConfig.
            val parser = ResponseParser { data -> decodeRealNameConfig(data) }
            val request =
                HttpCall(requestBuilder, parser, ErrorParser(requestBuilder.url))
            val result = HttpExecutor.execute(request)

            result.onSuccess { realNameConfig ->
                CommonUtils.switchContext {
                    callback.onSuccess(realNameConfig)
                }
                // Both the active config and the saved copy are updated; the failure branch below
                // reads a saved copy back with getStoredRealNameConfig.
                ComplianceManager.setRealNameConfig(realNameConfig)
                ComplianceManager.saveRealNameConfig(realNameConfig)
            }.onFailure { error ->
                val storedConfig = ComplianceManager.getStoredRealNameConfig()
                CommonUtils.switchContext {
                    // On network errors fall back to the last stored config
                    if (storedConfig != null && ErrorUtils.isNetworkError(error)) {
                        // Re-applying the stored config makes it the active one, just as a
                        // successful fetch would.
                        ComplianceManager.setRealNameConfig(storedConfig)
                        ComplianceManager.saveRealNameConfig(storedConfig)
                        callback.onSuccess(storedConfig)
                    } else {
                        callback.onFailure(TapTapException(error.message.toString()))
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null element, or when decoding throws, in which case the exception is
     * logged under the TapJson tag.
     */
    private fun decodeRealNameConfig(element: JsonElement?): RealNameConfig? {
        return try {
            element?.let {
                TapJson.json.decodeFromJsonElement<RealNameConfig>(it)
            }
        } catch (e: Exception) {
            TapLog.error("TapJson", throwable = e)
            null
        }
    }

    fun fetchUserAntiConfig(callback: Callback<Any?>): Job {
        return CommonUtils.launchOnMain {
            TapLog.debug("TapComplianceLog", "fetchUserAntiConfig")
            // Unlike the real-name fetch, this request always sends platform=android.
            val params = mapOf("platform" to "android")
            val headers = emptyMap<String, String>()

            val builder = ComplianceNetwork.client().get("/anti-addiction/v1/get-config-by-token")

            params.forEach { (k, v) -> builder.addParam(k, v) }
            headers.forEach { (k, v) -> builder.addHeader(k, v) }

            if (ComplianceManager.isTestMode()) {
                builder.addParam("test_mode", "1")
            }
            var token = UserManager.getUserInfo()?.accessToken
            if (token == null) {
                token = ""
            }
            val requestBuilder = builder.addHeader("X-TAP-Anti-Addiction-Token", token)

            val parser = ResponseParser { data -> decodeUserAntiConfig(data) }
            val request =
                HttpCall(requestBuilder, parser, ErrorParser(requestBuilder.url))
            val result = HttpExecutor.execute(request)

            result.onSuccess { userAntiConfig ->
                ComplianceManager.saveUserAntiConfig(userAntiConfig)
                UserManager.setAntiConfig(userAntiConfig)
                CommonUtils.switchContext {
                    callback.onSuccess(userAntiConfig)
                }
            }.onFailure { error ->
                CommonUtils.switchContext {
                    val storedConfig = ComplianceManager.getStoredUserAntiConfig()
                    // On a server error only handleCode(9001) is called. The callback gets
                    // neither success nor failure on this path.
                    if (ErrorUtils.isServerError(error)) {
                        ZenvaRioManager.handleCode(9001)
                    } else {
                        // On network errors fall back to the last stored config
                        if (ErrorUtils.isNetworkError(error) && storedConfig != null) {
                            callback.onSuccess(storedConfig)
                        } else {
                            callback.onFailure(
                                TapTapException(
                                    "fetch user anti config error, detail=${
                                        error.toString()
                                    }"
                                )
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Decodes a UserAntiConfig the same way decodeRealNameConfig decodes a RealNameConfig,
     * returning null on a null element or on a decoding error.
     */
    private fun decodeUserAntiConfig(element: JsonElement?): UserAntiConfig? {
        return try {
            element?.let {
                TapJson.json.decodeFromJsonElement<UserAntiConfig>(it)
            }
        } catch (e: Exception) {
            TapLog.error("TapJson", throwable = e)
            null
        }
    }
}

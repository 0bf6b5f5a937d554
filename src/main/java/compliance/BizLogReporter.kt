/*
 * Sends compliance business events to an openlog client that it gets from a service locator. The
 * init event carries no parameters. The start, fail, success and cancel events each merge
 * func_name and session_id with the caller's params, encode that map as a JSON string and send it
 * as the single "args" entry. reportBizLog writes every event to the debug log and forwards it
 * only when a client was found.
 */
package compliance

import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.service.ITapAutoService

import json.TapJson
import log.TapLog
import openlog.OpenlogClient
import service.ServiceLocator

import kotlinx.serialization.encodeToString

object BizLogReporter {

    /**
     * Kotlin's lazy runs OpenlogLoader once, on the first report, and keeps its result even when
     * it is null, so a client that appears later is not looked up again.
     */
    private val openlogLazy = lazy(OpenlogLoader)

    private val openlog: OpenlogClient?
        get() = openlogLazy.value


    private fun reportBizLog(action: String, params: Map<String, String> = emptyMap()) {
        TapLog.debug("TapComplianceLog", "reportBizLog: action=$action, params=$params")
        // With no client, the event ends up only in the debug log.
        openlog?.report(action, params)
    }

    fun reportInit() {
        reportBizLog("init")
    }

    fun reportStart(funcName: String, sessionId: String, params: Map<String, String> = emptyMap()) {
        val realParams = mutableMapOf<String, String>(
            "func_name" to funcName,
            "session_id" to sessionId,
        )
        // Caller params are added last, so a params key named func_name or session_id replaces the
        // value passed in as an argument.
        realParams.putAll(params)
        val argsValue = try {
            TapJson.json.encodeToString<Map<String, String>>(realParams)
        } catch (e: Exception) {
            TapLog.error("TapJson", throwable = e)

            null
        }

        // If encoding throws, the event is still sent, with the fixed error text as its args
        // value.
        reportBizLog("start", mapOf("args" to (argsValue ?: "json convert error")))
    }

    fun reportFail(
        funcName: String,
        sessionId: String,
        params: Map<String, String>,
        errorCode: Int?,
        errorMsg: String?
    ) {
        val realParams = mutableMapOf<String, String>(
            "func_name" to funcName,
            "session_id" to sessionId,
        )
        realParams.putAll(params)
        // Error fields are added after the caller params and overwrite any keys of the same name.
        // A null code or message leaves its key out, and code 1001 is stored as the string "1001".
        if (errorCode != null) {
            realParams["error_code"] = errorCode.toString()
        }
        if (errorMsg != null) {
            realParams["error_msg"] = errorMsg
        }
        val argsValue = try {
            TapJson.json.encodeToString<Map<String, String>>(realParams)
        } catch (e: Exception) {
            TapLog.error("TapJson", throwable = e)
            null
        }
        reportBizLog("fail", mapOf("args" to (argsValue ?: "json convert error")))
    }

    fun reportSuccess(funcName: String, sessionId: String, params: Map<String, String>) {
        val realParams = mutableMapOf<String, String>(
            "func_name" to funcName,
            "session_id" to sessionId,
        )
        realParams.putAll(params)
        val argsValue = try {
            TapJson.json.encodeToString<Map<String, String>>(realParams)
        } catch (e: Exception) {
            TapLog.error("TapJson", throwable = e)
            null
        }
        reportBizLog("success", mapOf("args" to (argsValue ?: "json convert error")))
    }

    fun reportCancel(funcName: String, sessionId: String, params: Map<String, String>) {
        val realParams = mutableMapOf<String, String>(
            "func_name" to funcName,
            "session_id" to sessionId,
        )
        realParams.putAll(params)
        val argsValue = try {
            TapJson.json.encodeToString<Map<String, String>>(realParams)
        } catch (e: Exception) {
            TapLog.error("TapJson", throwable = e)
            null
        }
        reportBizLog("cancel", mapOf("args" to (argsValue ?: "json convert error")))
    }

    // Obtains the openlog client from the openlog auto service, if that service is present.
    private object OpenlogLoader : () -> OpenlogClient? {
        override fun invoke(): OpenlogClient? {
            val autoService: ITapAutoService? = ServiceLocator.getService("TapTapOpenlog")
            // A missing service, a null result or a result of another type all give null through
            // the safe cast.
            return autoService?.execute(
                TapTapKit.getContext(),
                "obtainOpenlog",
                mapOf("project" to "TapCompliance", "projectVersion" to "4.3.10")
            ) as? OpenlogClient
        }
    }
}

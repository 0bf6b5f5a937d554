/*
 * Builds the ApiError that HttpExecutor throws when a response fails.
 */
package tapsdk.response

import api.ApiError
import com.taptap.sdk.kit.internal.bean.TapHttpResponseError
import json.TapJson
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/** Turns a failed response of the request at url into an ApiError. */
class ErrorParser(private val url: String) {
    fun parse(status: Int, data: JsonElement?): ApiError {
        // If the data is missing or does not decode, the error has an empty code and null
        // description and message, but keeps the url and status.
        val body = try {
            data?.let { TapJson.json.decodeFromJsonElement<TapHttpResponseError>(it) }
        } catch (e: Exception) {
            null
        }
        return ApiError(url, status, ApiError.Error(body?.error.orEmpty(), body?.errorDescription, body?.msg))
    }
}

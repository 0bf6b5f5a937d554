package network

import call.HttpCall
import com.taptap.sdk.kit.internal.bean.TapHttpResponse
import json.TapJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Runs calls on Dispatchers.IO. The answer is the TapHttpResponse envelope: on success its data
 * goes through the call's parser, and a null result is a failure; otherwise the error parser
 * makes an ApiError. I/O failures come back as the IOException itself.
 */
object HttpExecutor {
    suspend fun <T> execute(call: HttpCall<T>): Result<T> = withContext(Dispatchers.IO) {
        runCatching {
            val (status, body) = call.request.send()
            val envelope = try {
                TapJson.json.decodeFromString(TapHttpResponse.`$serializer`<JsonElement>(JsonElement.serializer() as KSerializer<*>), body)
            } catch (e: Exception) {
                throw call.errorParser.parse(status, null)
            }
            val data = envelope.data as JsonElement?
            if (!envelope.success || status >= 400) throw call.errorParser.parse(status, data)
            call.parser.parse(data) ?: throw IllegalStateException("${call.request.url}: no usable data")
        }
    }
}

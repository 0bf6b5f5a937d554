/*
 * Builds one HTTP call and sends it with HttpURLConnection in a single blocking pass. The builder
 * methods fill headers, params and a body, and send() joins them into the final URL and
 * connection. A form set by HttpClient.postForm takes the place of any JSON body.
 */
package http

import com.taptap.sdk.kit.internal.TapTapKit
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder

/**
 * One request: its URL, query params, headers and a JSON or form body. Every request carries the
 * game's client_id. The system property sdk.server (e.g. http://127.0.0.1:8099), when set, sends
 * every request there with its own path and query, naming the original host in X-Forwarded-Host.
 */
class HttpRequest internal constructor(private val client: HttpClient, val method: String, path: String) {
    val url: String = if (path.startsWith("http")) path else "https://${client.host}/${path.removePrefix("/")}"
    private val headers = LinkedHashMap<String, String>()
    private val params = LinkedHashMap<String, String>()
    private var body: String? = null
    internal var form: Map<String, String>? = null

    fun addHeader(key: String, value: String) = apply { headers[key] = value }

    fun addParam(key: String, value: String) = apply { params[key] = value }

    fun setBody(json: JSONObject) = apply { body = json.toString() }

    /** Sends the request and returns the HTTP status with the body; I/O failures throw IOException. */
    @Throws(IOException::class)
    internal fun send(): Pair<Int, String> {
        val target = URI(url)
        val query = StringBuilder(target.rawQuery.orEmpty())
        val all = LinkedHashMap(params)
        // Only the URL's own query is checked. When that query has no client_id, the kit's id is
        // put in the params copy, replacing any client_id given through addParam.
        if (target.rawQuery?.contains("client_id=") != true) all["client_id"] = TapTapKit.INSTANCE.`getClientId$tap_kit_release`()
        // Params follow the URL's existing query. For example, "?a=1" plus param b=2 gives
        // a=1&b=2, and with no existing query the first pair has no leading &.
        all.forEach { (key, value) -> query.append(if (query.isEmpty()) "" else "&").append(encode(key)).append('=').append(encode(value)) }
        val server = System.getProperty("sdk.server")
        // A trailing slash on sdk.server is removed so that it is not doubled with the path's own
        // leading slash.
        val base = if (server.isNullOrEmpty()) "${target.scheme}://${target.rawAuthority}" else server.removeSuffix("/")
        val connection = URL("$base${target.rawPath}?$query").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = client.connectTimeout.toInt()
            connection.readTimeout = client.readTimeout.toInt()
            connection.setRequestProperty("User-Agent", "${client.module}/${client.version}")
            if (!server.isNullOrEmpty()) connection.setRequestProperty("X-Forwarded-Host", target.rawAuthority)
            // Caller headers are set after User-Agent and X-Forwarded-Host, so a header with the
            // same name replaces those values.
            headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            val payload = form?.entries?.joinToString("&") { "${encode(it.key)}=${encode(it.value)}" } ?: body
            if (payload != null) {
                val type = if (form != null) "application/x-www-form-urlencoded" else "application/json"
                connection.setRequestProperty("Content-Type", "$type; charset=utf-8")
                connection.doOutput = true
                // Kotlin's toByteArray encodes as UTF-8, which matches the charset named in
                // Content-Type.
                connection.outputStream.use { it.write(payload.toByteArray()) }
            }
            val status = connection.responseCode
            // Statuses of 400 and up read the error stream, which may be null; in that case the
            // body is the empty string.
            val stream = if (status < 400) connection.inputStream else connection.errorStream
            return status to (stream?.bufferedReader()?.use { it.readText() } ?: "")
        } finally {
            connection.disconnect()
        }
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}

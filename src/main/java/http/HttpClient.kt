package http

/**
 * The SDK's one HTTP client: a module's name and version, its host and timeouts. Requests are
 * built here and run through network.HttpExecutor.
 */
class HttpClient private constructor(
    val module: String,
    val version: String,
    val host: String,
    val connectTimeout: Long,
    val readTimeout: Long,
) {
    /** A path on this client's host, or an absolute URL. */
    fun get(path: String) = HttpRequest(this, "GET", path)

    fun post(path: String) = HttpRequest(this, "POST", path)

    fun postForm(path: String, form: Map<String, String>) = HttpRequest(this, "POST", path).also { it.form = form }

    class Builder(private val module: String, private val version: String) {
        private var host = ""
        private var connectTimeout = 10_000L
        private var readTimeout = 10_000L

        fun host(host: String) = apply { this.host = host }
        fun connectTimeout(millis: Long) = apply { connectTimeout = millis }
        fun readTimeout(millis: Long) = apply { readTimeout = millis }

        /** HttpURLConnection has no write timeout: the body is written within the read timeout. */
        fun writeTimeout(millis: Long) = apply { readTimeout = maxOf(readTimeout, millis) }
        fun build() = HttpClient(module, version, host, connectTimeout, readTimeout)
    }

    companion object {
        @JvmStatic
        fun newBuilder(module: String, version: String) = Builder(module, version)
    }
}

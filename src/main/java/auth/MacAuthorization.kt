package auth

import android.util.Base64
import java.net.URI
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The MAC Authorization header of a request made with a MAC access token: an HMAC-SHA-1, keyed by
 * the token's mac key, over the timestamp, a nonce, the method, the path and query, the host and
 * the port, one per line.
 */
object MacAuthorization {
    private val random = SecureRandom()

    /** Returns null when the URL cannot be read. */
    fun build(url: String, method: String, kid: String, macKey: String): String? {
        return try {
            val uri = URI(url)
            val port = if (uri.port != -1) uri.port else if (uri.scheme == "http") 80 else 443
            val ts = (System.currentTimeMillis() / 1000).toString()
            val nonce = ByteArray(8).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
            val requestUri = uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
            val text = "$ts\n$nonce\n$method\n$requestUri\n${uri.host}\n$port\n\n"
            val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(macKey.toByteArray(), "HmacSHA1")) }
            val signature = Base64.encodeToString(mac.doFinal(text.toByteArray()), Base64.NO_WRAP)
            "MAC id=\"$kid\",ts=\"$ts\",nonce=\"$nonce\",mac=\"$signature\""
        } catch (e: Exception) {
            log.TapLog.warn("TapTapLogin", throwable = e)
            null
        }
    }
}

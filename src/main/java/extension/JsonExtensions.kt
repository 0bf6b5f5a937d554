package extension

import org.json.JSONException
import org.json.JSONObject

/** Puts a value, ignoring one that JSON cannot hold. */
fun JSONObject.safePut(key: String, value: Any?) {
    try {
        put(key, value)
    } catch (e: JSONException) {
        log.TapLog.warn("TapJson", throwable = e)
    }
}

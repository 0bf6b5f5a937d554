package event

import org.json.JSONObject

/** The properties the game gives at init; every event carries them. */
object SdkProperties {
    var properties: JSONObject = JSONObject()
        private set

    @JvmStatic
    fun apply(properties: JSONObject?) {
        this.properties = properties ?: JSONObject()
    }
}

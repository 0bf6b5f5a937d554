package json

import kotlinx.serialization.json.Json

/** The SDK's one JSON configuration; server bodies may carry keys that the beans do not know. */
object TapJson {
    val json = Json { ignoreUnknownKeys = true }
}

package tapsdk.response

import kotlinx.serialization.json.JsonElement

/** Turns a response's data into the caller's value; null means the data was not usable. */
class ResponseParser<T>(val parse: (JsonElement?) -> T?)

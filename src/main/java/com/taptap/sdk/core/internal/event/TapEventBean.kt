package com.taptap.sdk.core.internal.event

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import java.io.Serializable
import java.util.Objects
import java.util.UUID
import log.TapLog
import ordering.Orderable
import org.json.JSONObject

/**
 * Event record ordered by creation time; its identity is its type, name, UUID and timestamp, and
 * never its properties.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class TapEventBean : Orderable<TapEventBean> {
    val eventType: String
    val eventName: String?
    var properties: JSONObject
    val eventUUID: String
    val timeMillis: Long

    @Keep
    class SerializationProxy(
        val eventType: String,
        val eventName: String?,
        val eventUUID: String,
        val timeMillis: Long,
        val jsonString: String
    ) : Serializable {
        /**
         * Java deserialization returns the object built here, so the stream yields a TapEventBean
         * rather than this proxy.
         */
        private fun readResolve(): Any {
            return TapEventBean(eventType, eventName, eventUUID, timeMillis, jsonString)
        }

        companion object {
            /**
             * A stream written with a different value fails to deserialize.
             */
            private const val serialVersionUID = 20230323002L
        }
    }

    private constructor(
        eventType: String, eventName: String?,
        eventUUID: String, timeMillis: Long, jsonString: String
    ) {
        this.eventType = eventType
        this.eventName = eventName
        this.eventUUID = eventUUID
        this.timeMillis = timeMillis
        // A malformed JSON string is logged and replaced with an empty object, so deserialization
        // does not throw.
        properties = try {
            JSONObject(jsonString)
        } catch (e: Exception) {
            JSONObject()
                .also {
                    TapLog.error(TAG, throwable = e)
                }
        }
    }

    constructor(eventType: String, eventName: String?, properties: JSONObject?) {
        this.eventType = eventType
        this.eventName = eventName
        // A fresh UUID and timestamp are set on each construction, so two events with the same
        // type, name and properties are still unequal.
        this.eventUUID = UUID.randomUUID().toString()
        this.timeMillis = System.currentTimeMillis()
        // Null properties become an empty object, so the field is never null.
        this.properties = properties ?: JSONObject()
    }

    // Serialized through a proxy that keeps the properties as a JSON string.
    private fun writeReplace(): Any {
        return SerializationProxy(eventType, eventName, eventUUID, timeMillis, properties.toString())
    }

    override fun toString(): String {
        // Type, name, UUID and time are left out; only the property JSON is printed.
        return properties.toString()
    }

    override fun compareTo(other: TapEventBean): Int {
        // Events created in the same millisecond compare as 0.
        return timeMillis.compareTo(other.timeMillis)
    }

    override fun hashCode(): Int {
        // These are the same four fields that equals checks. Changing properties leaves the hash
        // unchanged.
        return Objects.hash(eventType, eventName, eventUUID, timeMillis)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TapEventBean

        if (eventType != other.eventType) return false
        if (eventName != other.eventName) return false
        if (eventUUID != other.eventUUID) return false
        if (timeMillis != other.timeMillis) return false

        return true
    }

    companion object {
        private const val TAG = "TapEventBean"
    }
}

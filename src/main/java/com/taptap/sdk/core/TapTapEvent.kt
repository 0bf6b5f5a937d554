package com.taptap.sdk.core

import com.taptap.sdk.core.internal.TapTapSdkInner
import com.taptap.sdk.core.internal.event.TapEventBean
import event.SdkProperties
import event.UserManager
import org.json.JSONObject

/** The game's events: each is kept as a TapEventBean, with the SDK's common properties. */
object TapTapEvent {
    private val events = mutableListOf<TapEventBean>()

    @JvmStatic
    fun setUserId(userId: String) {
        UserManager.userId = userId
    }

    /** Needs an initialized SDK and a user id. */
    @JvmStatic
    fun logEvent(eventName: String, properties: JSONObject?) {
        TapTapSdkInner.INSTANCE.checkInitialized()
        TapTapSdkInner.INSTANCE.checkUserSet()
        record("custom", eventName, properties)
    }

    /** The events kept so far, oldest first. */
    @JvmStatic
    fun getEvents(): List<TapEventBean> = synchronized(events) { events.sorted() }

    internal fun record(eventType: String, eventName: String, properties: JSONObject?) {
        val merged = JSONObject(SdkProperties.properties.toString())
        properties?.keys()?.forEach { merged.put(it, properties.get(it)) }
        UserManager.userId?.let { merged.put("user_id", it) }
        synchronized(events) { events.add(TapEventBean(eventType, eventName, merged)) }
    }
}

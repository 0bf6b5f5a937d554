/*
 * Stand-in for the native Themis library, which collects device data for the GID. It answers
 * onThemisOneIdData with Themis JSON built from its inputs: the data is the base64 of the ad id,
 * the current GID and the region, on a background thread as the library does.
 */
package com.taptap.sdk.themis.lite

import android.util.Base64
import org.json.JSONObject
import themis.ThemisListener

object ThemisLite {
    @JvmStatic
    fun InitThemis(dataHost: String, listener: ThemisListener, timeout: Int, adid: String, gid: String, isCn: Boolean, isGlobal: Boolean) {
        Thread {
            val data = JSONObject().put("adid", adid).put("gid", gid).put("region", if (isCn) "cn" else if (isGlobal) "global" else "")
                .toString().toByteArray()
            val encoded = Base64.encodeToString(data, Base64.NO_WRAP)
            listener.onThemisOneIdData(JSONObject().put("data", encoded).put("code", 0).put("length", encoded.length).toString())
        }.start()
    }
}

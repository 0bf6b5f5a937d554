package com.taptap.sdk.gid.internal

import java.util.concurrent.CopyOnWriteArrayList

/** Where modules hear of the device's GID: state 1 for a cached id, 2 for one the server gave. */
object TapGidService {
    fun interface GidCallback {
        fun onGidUpdate(stateCode: Int, gid: String?)
    }

    val gidCallbacks = CopyOnWriteArrayList<GidCallback>()
}

package com.taptap.sdk.kit.internal.service

import android.content.Context

/** A module service that other modules reach by name through ServiceLocator. */
interface ITapAutoService {
    fun execute(context: Context, method: String, args: Map<String, Any?>): Any?
}

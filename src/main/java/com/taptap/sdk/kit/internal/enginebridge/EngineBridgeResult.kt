/*
 * Serializable result holding a status code, an optional message and optional typed content; each
 * field has a default value.
 */
package com.taptap.sdk.kit.internal.enginebridge

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class EngineBridgeResult<out T>(
    val code: Int = 0,
    val message: String? = "",
    val content: T? = null,
)

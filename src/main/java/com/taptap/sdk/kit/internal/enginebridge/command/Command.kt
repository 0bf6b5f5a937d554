/*
 * Serializable call request naming a service, a method and its arguments as one string, each
 * defaulting to an empty string.
 */
package com.taptap.sdk.kit.internal.enginebridge.command

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class Command(
    val service: String = "",
    val method: String = "",
    val args: String = "",
)

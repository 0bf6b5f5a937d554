package com.taptap.sdk.compilance.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a real-name request: its state ("pass", "waiting" or another), the
 * anti-addiction token it issued and, once known, the user's age limit.
 */
@Serializable
data class IdentityVerifyState(
    @SerialName("status") val verifyState: String = "",
    @SerialName("anti_addiction_token") val accessToken: String = "",
    @SerialName("age_limit") var ageLimit: Int? = null,
) {
    // Leaves the token out, so logging a state exposes no credential.
    override fun toString() = "IdentityVerifyState(verifyState=$verifyState, ageLimit=$ageLimit)"
}

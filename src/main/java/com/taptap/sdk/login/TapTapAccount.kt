package com.taptap.sdk.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A signed-in player: the access token and the player's ids for this game and across games. */
@Serializable
data class TapTapAccount(
    val accessToken: AccessToken,
    @SerialName("openid") val openId: String,
    @SerialName("unionid") val unionId: String,
)

package com.taptap.sdk.core

import org.json.JSONObject

/**
 * The options a game hands to TapTapSdk.init. clientId and clientToken identify the game and may
 * not be empty; region is a TapTapRegion value.
 */
data class TapTapSdkOptions(
    val clientId: String,
    val clientToken: String,
    val region: Int,
    val channel: String?,
    val gameVersion: String?,
    val autoIAPEventEnabled: Boolean,
    val overrideBuiltInParameters: Boolean,
    val properties: JSONObject?,
    val oaidCert: String?,
    val enableLog: Boolean,
    val preferredLanguage: TapTapLanguage,
)

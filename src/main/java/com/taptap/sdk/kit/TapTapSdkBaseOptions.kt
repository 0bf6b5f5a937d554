package com.taptap.sdk.kit

/** The options every module shares, derived from TapTapSdkOptions at init. */
data class TapTapSdkBaseOptions(
    val clientId: String,
    val clientToken: String,
    val regionType: Int,
    val preferredLanguage: String,
)

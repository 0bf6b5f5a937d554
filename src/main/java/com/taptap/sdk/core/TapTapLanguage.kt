package com.taptap.sdk.core

/** A language the SDK's texts can be shown in, with the code the servers know it by. */
enum class TapTapLanguage(val language: String) {
    ZH_HANS("zh_Hans"),
}

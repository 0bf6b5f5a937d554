package com.taptap.sdk.kit.internal.exception

/** The SDK was used against its rules, such as init without a client id. */
class TapSdkException(message: String) : RuntimeException(message)

package com.taptap.sdk.kit.internal.exception

/** A part of the SDK was used before its initialization. */
class TapSdkNotInitializedException(message: String) : RuntimeException(message)

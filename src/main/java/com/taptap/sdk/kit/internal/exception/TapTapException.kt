package com.taptap.sdk.kit.internal.exception

/** A failure reported to a callback. */
open class TapTapException(message: String?) : Exception(message)

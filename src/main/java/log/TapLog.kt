package log

import android.util.Log

/**
 * The SDK's one logger. Debug and info lines are written only while logging is enabled
 * (TapTapSdkOptions.enableLog); warnings and errors are always written.
 */
object TapLog {
    @JvmStatic
    var logEnabled: Boolean = false

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String, msg: String? = null, throwable: Throwable? = null) {
        if (logEnabled) Log.d(tag, msg.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun info(tag: String, msg: String? = null, throwable: Throwable? = null) {
        if (logEnabled) Log.i(tag, msg.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, msg: String? = null, throwable: Throwable? = null) {
        Log.w(tag, msg.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, msg: String? = null, throwable: Throwable? = null) {
        Log.e(tag, msg.orEmpty(), throwable)
    }

    /** Frames a message that must stand out in the log. */
    @JvmStatic
    fun format(msg: String): String {
        val line = "=".repeat(60)
        return "$line$msg$line"
    }
}

/*
 * Each call opens the SharedPreferences file for its scope. Writes use apply, so a read made right
 * after a put already sees the new value in memory.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import com.taptap.sdk.kit.internal.TapTapKit

/** Key/value storage of the real-name feature: one preferences file per scope, and one without. */
object KVStorage {
    /**
     * A scope named user_42 maps to the file com.taptap.sdk.compliance.user_42. A null scope gives
     * the bare file, which setString and getStringOrNull use.
     */
    private fun preferences(scope: StorageScope?): SharedPreferences = TapTapKit.getContext()
        .getSharedPreferences("com.taptap.sdk.compliance" + (scope?.let { ".${it.name}" } ?: ""), Context.MODE_PRIVATE)

    fun putString(key: String, value: String, scope: StorageScope) {
        preferences(scope).edit().putString(key, value).apply()
    }

    fun setString(key: String, value: String) {
        preferences(null).edit().putString(key, value).apply()
    }

    fun putInt(key: String, value: Int, scope: StorageScope) {
        preferences(scope).edit().putInt(key, value).apply()
    }

    fun getString(key: String, default: String, scope: StorageScope): String =
        preferences(scope).getString(key, default) ?: default

    fun getInt(key: String, default: Int, scope: StorageScope): Int = preferences(scope).getInt(key, default)

    fun getStringOrNull(key: String): String? = preferences(null).getString(key, null)
}

package gid

import android.content.Context
import com.taptap.sdk.kit.internal.TapTapKit

/**
 * The GID cache: one id per region, plus the single id that older versions kept, which is read
 * once and migrated.
 */
internal object TapGidCache {
    private const val FILE = "com.taptap.sdk.GID"
    private const val DEPRECATED_FILE = "tapsdk_gid"

    private fun preferences(context: Context = TapTapKit.getContext()) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun cachedGid(regionType: Int): String? = preferences().getString("gid_$regionType", null)

    fun saveGid(regionType: Int, gid: String) {
        preferences().edit().putString("gid_$regionType", gid).apply()
    }

    fun deprecatedGid(context: Context): String? =
        context.getSharedPreferences(DEPRECATED_FILE, Context.MODE_PRIVATE).getString("gid", null)

    fun clearDeprecated(context: Context) {
        context.getSharedPreferences(DEPRECATED_FILE, Context.MODE_PRIVATE).edit().remove("gid").apply()
    }
}

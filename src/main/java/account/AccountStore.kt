/*
 * Keeps at most one signed-in account, stored as JSON text under one key of a private preferences
 * file. save overwrites it and clear removes it. currentAccount decodes it again and returns null
 * when nothing is stored or the stored text fails to decode.
 */
package account

import android.content.Context
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.login.TapTapAccount
import json.TapJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import log.TapLog

/** The signed-in account, kept across starts of the app. */
object AccountStore {
    private const val KEY_ACCOUNT = "key_account"

    /**
     * Fetched again on every access, through the kit's context.
     */
    private val preferences
        get() = TapTapKit.getContext().getSharedPreferences("com.taptap.sdk.LOGIN_ACCOUNT", Context.MODE_PRIVATE)

    fun currentAccount(): TapTapAccount? {
        val text = preferences.getString(KEY_ACCOUNT, null) ?: return null
        return try {
            TapJson.json.decodeFromString<TapTapAccount>(text)
        } catch (e: Exception) {
            TapLog.warn("TapJson", throwable = e)
            null
        }
    }

    fun save(account: TapTapAccount) {
        preferences.edit().putString(KEY_ACCOUNT, TapJson.json.encodeToString(account)).apply()
    }

    fun clear() {
        preferences.edit().remove(KEY_ACCOUNT).apply()
    }
}

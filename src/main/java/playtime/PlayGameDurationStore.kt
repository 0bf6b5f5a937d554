/*
 * Keeps accumulated device play time and per-user play time in one bean. The bean is read lazily
 * from SharedPreferences as JSON, changed in memory by the add methods, and written back by
 * saveBean. Writes are throttled to one every 30 seconds unless forced, and the reset methods
 * clear their part and then force a write.
 */
package playtime

import android.content.Context
import android.content.SharedPreferences
import com.taptap.sdk.core.internal.TapTapSdkInner
import com.taptap.sdk.core.internal.bean.TapPlayGameDurationBean
import com.taptap.sdk.core.internal.bean.TapUserDurationBean
import json.TapJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import log.TapLog

internal class PlayGameDurationStore {

    private var lastSyncTime = 0L

    private val preferences: SharedPreferences by lazy {
        TapTapSdkInner.requireApplicationContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
    }

    // 游戏游玩时长累计对象
    val playGameDurationBean: TapPlayGameDurationBean by lazy {
        // Falls back to a new bean when nothing is stored or the JSON fails to decode, so callers
        // never see null.
        val beanString = preferences.getString(SP_KEY_PLAY_GAME_DURATION_BEAN, "") ?: ""
        var bean: TapPlayGameDurationBean? = null
        if (beanString.isNotEmpty()) {
            try {
                bean = TapJson.json.decodeFromString<TapPlayGameDurationBean>(beanString)
            } catch (e: Exception) {
                TapLog.warn("TapJson", throwable = e)
            }
        }
        bean ?: TapPlayGameDurationBean()
    }

    init {
        // Reading the bean here forces the lazy load, and with it the preferences, when the store
        // is constructed.
        TapLog.debug("TapPlayGameDurationStore","playGameDurationBean = $playGameDurationBean")
    }

    // 累加设备游玩时长
    fun addPlayDuration(duration: Long) {
        playGameDurationBean.deviceDuration += duration
    }

    // 累加用户游玩时长
    fun addUserDuration(userId: String, duration: Long) {
        // Durations for an existing userId are summed into its entry, so this method never adds a
        // second entry for the same user.
        val tapUserDurationBean = playGameDurationBean.userDuration.find { it.userId == userId }
        if (tapUserDurationBean != null) {
            tapUserDurationBean.duration += duration
        } else {
            playGameDurationBean.userDuration.add(TapUserDurationBean(userId, duration))
        }
    }

    // 重置设备统计
    fun resetDeviceStore() {
        TapLog.debug("TapPlayGameDurationStore","resetDeviceStore")
        playGameDurationBean.deviceDuration = 0
        saveBean(true)
    }

    // 重置用户统计
    fun resetUserStore() {
        TapLog.debug("TapPlayGameDurationStore","resetUserStore")
        playGameDurationBean.userDuration.clear()
        saveBean(true)
    }

    // 保存累计对象至外存
    fun saveBean(compulsory: Boolean = false) {
        val currentTime = System.currentTimeMillis()
        // 当前时间与上次时间差 > 30s，需要保存
        if (compulsory || currentTime - lastSyncTime > 30 * 1000) {
            preferences.edit().putString(
                SP_KEY_PLAY_GAME_DURATION_BEAN,
                try {
                    TapJson.json.encodeToString(playGameDurationBean)
                } catch (e: Exception) {
                    TapLog.warn("TapJson", throwable = e)
                    null
                }
            ).apply()
            // Held only in memory for this instance, so a new instance writes on its first call.
            lastSyncTime = currentTime
            TapLog.debug("TapPlayGameDurationStore", "syncBean = $playGameDurationBean")
        }
    }

    companion object {
        private const val SP_FILE_NAME = "com.taptap.sdk.PlayGameDurationStore"
        private const val SP_KEY_PLAY_GAME_DURATION_BEAN = "sp_key_play_game_duration_bean"
    }
}

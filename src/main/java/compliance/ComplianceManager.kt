/*
 * Keeps compliance state in KVStorage and builds the tip text for remaining play time. Tokens and
 * the age limit are stored as plain values, while the anti-addiction and real-name configs are
 * stored as JSON and decoded on read. Encoding or decoding errors are logged and lead to nothing
 * being written or to a null result. The save methods do their work inside
 * CommonUtils.launchOnMain, whereas clearUserData and the readers access storage directly. A
 * separate in-memory real-name config is held apart from the stored one, and the date helpers
 * format times with the device's default settings.
 */
package compliance

import app.zenvario.UserManager
import app.ui.CommonUtils

import com.taptap.sdk.compilance.bean.RealNameConfig
import com.taptap.sdk.compilance.bean.UITipsText
import com.taptap.sdk.compilance.bean.UserAntiConfig

import json.TapJson
import log.TapLog
import storage.KVStorage
import storage.StorageScope

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object ComplianceManager {

    /**
     * Only setRealNameConfig changes this value; it is never filled from or written to the stored
     * realNameTipKey value.
     */
    private var cachedRealNameConfig: RealNameConfig? = null

    fun saveAccessToken(accessToken: String) = CommonUtils.launchOnMain {
        // An empty token is ignored, so the previously stored token stays.
        if (accessToken.isEmpty()) {
            return@launchOnMain
        }
        KVStorage.putString("access_token_v2", accessToken, StorageScope.defaultScope())
    }

    fun saveRealNameConfig(realNameConfig: RealNameConfig) = CommonUtils.launchOnMain {
        val value = try {
            TapJson.json.encodeToString<RealNameConfig>(realNameConfig)
        } catch (e: Exception) {
            TapLog.error("TapJson", throwable = e)
            null
        }
        // When encoding fails nothing is written, and any earlier stored config remains.
        if (value != null) {
            KVStorage.setString("realNameTipKey", value)
        }
    }

    fun saveUserAntiConfig(config: UserAntiConfig) = CommonUtils.launchOnMain {
        val value = try {
            TapJson.json.encodeToString<UserAntiConfig>(config)
        } catch (e: Exception) {
            TapLog.error("TapJson", throwable = e)
            null
        } ?: ""
        KVStorage.putString("userAntiConfigKey", value, StorageScope.defaultScope())
    }

    fun clearUserData(userId: String) {
        // These writes use the user's scope, while getAccessInfo reads the same keys from the
        // default scope; -1 matches the age default used there.
        KVStorage.putString("access_token", "", StorageScope.userScope(userId))
        KVStorage.putInt("age_limit", -1, StorageScope.userScope(userId))
    }

    // Falls back to the configured tips when no title or description is given.
    fun buildTipsMap(remainTime: Int, title: String?, description: String?): Map<String, String> {
        var tipTitle: String? = title
        var tipDescription: String? = description

        // If either text is missing, both are replaced from the config, so a given non-empty title
        // is discarded too.
        if (tipTitle.isNullOrEmpty() || tipDescription.isNullOrEmpty()) {
            val config = UserManager.getUserAntiConfig()
            val tips: UITipsText? = config?.local?.timeRange?.text
            // Zero or negative time picks the reject texts as they are, without filling in the
            // remaining time.
            if (remainTime <= 0) {
                tipTitle = tips?.reject?.title
                tipDescription = tips?.reject?.description
            } else {
                tipTitle = tips?.allow?.title
                val desText = tips?.allow?.description
                // A missing allow description becomes empty, so formatRemainingTip always receives
                // a string.
                tipDescription = when {
                    desText == null -> {
                        ""
                    }
                    else -> {
                        desText
                    }
                }
                tipDescription = formatRemainingTip(tipDescription, remainTime)
            }
        }
        val map = HashMap<String, String>()
        // With no config or no texts, the map still has both keys, holding empty strings.
        map["title"] = tipTitle ?: ""
        map["description"] = tipDescription ?: ""
        return map
    }

    fun isRestrictedDay(timeMillis: Long): Boolean {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timeMillis)
        val list = UserManager.getRestrictedDays()
        // The day matches only when the list contains exactly that yyyy-MM-dd string.
        return list.contains(date)
    }

    // Under a minute the placeholder shows seconds, otherwise whole minutes rounded up.
    fun formatRemainingTip(description: String, remainTime: Int): String {
        if (remainTime < 60) {
            val placeholderIndex = description.indexOf("# \${remaining} #")
            if (placeholderIndex >= 0) {
                val head = description.substring(0, placeholderIndex)
                // Only the part from the first placeholder on is changed. For 45 seconds, "剩余 #
                // ${remaining} # 分钟" becomes "剩余 45 秒", while a 分钟 before the placeholder stays.
                val tail = description.substring(placeholderIndex)
                val filledTail = tail.replace("# \${remaining} #", remainTime.toString())
                return head + filledTail.replace("分钟", "秒")
            }
            // Without the placeholder, the text is returned unchanged.
            return description
        }
        // Minutes round up: 61 seconds gives 2 and 120 gives 2, so the tip never shows less time
        // than remains.
        val minutes = Math.ceil(remainTime * 1.0 / 60).toInt()
        return description.replace("# \${remaining} #", minutes.toString())
    }

    fun getAccessTokenV2(): String {
        return KVStorage.getString("access_token_v2", "", StorageScope.defaultScope())
    }

    fun getAccessInfo(): Pair<String, Int> {
        // Missing values come back as -1 and an empty token.
        val age = KVStorage.getInt("age_limit", -1, StorageScope.defaultScope())
        val accessToken = KVStorage.getString("access_token", "", StorageScope.defaultScope())
        return Pair(accessToken, age)
    }

    fun getStoredUserAntiConfig(): UserAntiConfig? {
        val value: String? = KVStorage.getString("userAntiConfigKey", "", StorageScope.defaultScope())
        // An absent or empty stored value gives null without any attempt to decode.
        return if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                TapJson.json.decodeFromString<UserAntiConfig>(value)
            } catch (e: Exception) {
                TapLog.error("TapJson", throwable = e)
                null
            }
        }
    }

    fun getStoredRealNameConfig(): RealNameConfig? {
        // This key is read without a scope, matching the setString call in saveRealNameConfig.
        val value: String? = KVStorage.getStringOrNull("realNameTipKey")
        return if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                TapJson.json.decodeFromString<RealNameConfig>(value)
            } catch (e: Exception) {
                TapLog.error("TapJson", throwable = e)
                null
            }
        }
    }

    // Seconds left until the end of today's strict night window, or 0 outside of it.
    fun getNightStrictRemainingSeconds(
        nightStrictStartTime: String,
        nightStrictEndTime: String,
        nowMillis: Long,
    ): Int {
        val now = nowMillis
        return try {
            val date = Date(now)
            val outDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val format = outDateFormat.format(date)
            val reg = "yyyy-MM-dd HH:mm"
            val mSimpleDateFormat = SimpleDateFormat(reg)
            // Both times are joined to today's date, so with 22:00 to 23:00 and now at 22:30 the
            // result is 1800 seconds.
            val startTimeStr = format + " " + nightStrictStartTime
            val endTimeStr = format + " " + nightStrictEndTime
            val startDateTime = mSimpleDateFormat.parse(startTimeStr)?.time ?: 0L
            val endDateTime = mSimpleDateFormat.parse(endTimeStr)?.time ?: 0L
            // The range is inclusive, so exactly at the end time the result is 0 and exactly at
            // the start it is the full window.
            if (now in startDateTime..endDateTime) {
                ((endDateTime - now) / 1000L).toInt()
            } else {
                0
            }
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * Test mode (test_mode=1 on requests, the debug overlay) is the one flag
     * ZenvaRioManager.isTestMode.
     */
    fun isTestMode(): Boolean = ZenvaRioManager.isTestMode

    fun getRealNameConfig(): RealNameConfig? {
        // Returns null until setRealNameConfig has been called with a value.
        return cachedRealNameConfig
    }

    fun setRealNameConfig(config: RealNameConfig?) {
        cachedRealNameConfig = config
    }
}

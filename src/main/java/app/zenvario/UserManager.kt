package app.zenvario

import com.taptap.sdk.compilance.bean.IdentityVerifyState
import com.taptap.sdk.compilance.bean.UserAntiConfig
import com.taptap.sdk.compilance.bean.UserInfo

/** The real-name side of the current player: verify state, user info and anti-addiction config. */
object UserManager {
    @Volatile
    private var userInfo: UserInfo? = null
    @Volatile
    private var antiConfig: UserAntiConfig? = null

    fun getUserInfo(): UserInfo? = userInfo

    fun saveUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
    }

    fun clearUserInfo() {
        userInfo = null
    }

    /** The user info now carries the verified token (and its age limit, once known). */
    fun saveVerifyState(state: IdentityVerifyState) {
        userInfo = UserInfo(null, userInfo?.userId, state.ageLimit, state.accessToken)
    }

    fun getUserAntiConfig(): UserAntiConfig? = antiConfig

    fun setAntiConfig(config: UserAntiConfig) {
        antiConfig = config
    }

    /** The days ("yyyy-MM-dd") on which the local time range applies. */
    fun getRestrictedDays(): List<String> =
        antiConfig?.local?.timeRange?.holidays?.map { it.toString() } ?: emptyList()
}

package app.zenvario

import callback.Callback
import com.taptap.sdk.compilance.bean.CheckPlayResult
import com.taptap.sdk.kit.internal.exception.TapTapException
import compliance.ComplianceManager
import zenvario.ComplianceApi
import java.util.TimeZone

/**
 * The play check: locally against the user's time range when the policy says so, otherwise by
 * the server's heartbeat, within one heartbeat session.
 */
object HeartbeatManager {
    @Volatile
    private var sessionId = ""

    fun getSessionId(): String = sessionId

    fun rotateSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    /** The result's first element is false when no limit applies. */
    fun checkPlay(callback: Callback<in Pair<Boolean, CheckPlayResult>>) {
        val policy = UserManager.getUserAntiConfig()?.antiPolicy
        if (policy?.policyActive == "time_range" && policy.policyModel == "local") {
            callback.onSuccess(checkPlayResult())
            return
        }
        ComplianceApi.checkPlay(object : Callback<Any?> {
            override fun onSuccess(result: Any?) = callback.onSuccess(true to result as CheckPlayResult)
            override fun onFailure(exception: TapTapException) = callback.onFailure(exception)
        })
    }

    /**
     * The local check: on a day of the time range, the seconds left in its window; else none. A
     * user whose age limit exempts them, as at startup, has the rest of the day.
     */
    fun checkPlayResult(): Pair<Boolean, CheckPlayResult> {
        val now = System.currentTimeMillis()
        if (UserManager.getUserInfo()?.isAdult == true) {
            val day = 24 * 60 * 60 * 1000L
            return false to CheckPlayResult(((day - (now + TimeZone.getDefault().getOffset(now)) % day) / 1000).toInt(), "", "")
        }
        val range = UserManager.getUserAntiConfig()?.local?.timeRange
            ?: return false to CheckPlayResult(0, "", "")
        val remain = if (ComplianceManager.isRestrictedDay(now)) {
            ComplianceManager.getNightStrictRemainingSeconds(range.timeStart, range.timeEnd, now)
        } else {
            0
        }
        return true to CheckPlayResult(remain, "", "")
    }
}

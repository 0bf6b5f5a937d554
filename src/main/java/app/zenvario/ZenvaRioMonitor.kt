/*
 * Runs a periodic play-time compliance check on its own background HandlerThread. startMonitoring
 * replaces any earlier thread and handler, builds a MonitorHandler over the new looper with
 * checkInterval and the shared controller, and posts message 0 to start it. The handler then calls
 * back into the controller's CountTimer methods. Every check goes through runCheck, which writes
 * remainTime back into the user info and posts message 5 or 6 when the check throws. The handler
 * and thread fields are shared state that startMonitoring sets together and stopMonitoring clears
 * together.
 */
package app.zenvario

import android.os.HandlerThread
import android.os.Process
import android.text.TextUtils
import app.moment.api.CountTimer
import app.ui.CommonUtils
import callback.Callback
import com.taptap.sdk.compilance.bean.CheckPlayResult
import com.taptap.sdk.kit.internal.exception.TapTapException
import compliance.ComplianceManager
import compliance.ZenvaRioManager
import errors.ErrorUtils
import kotlinx.coroutines.Job
import log.TapLog

object ZenvaRioMonitor {
    private val controller = MonitorController()
    var monitoring = false
    /**
     * Copied into the handler when startMonitoring runs, so later changes do not reach a running
     * handler, though countTime reads the current value each time.
     */
    var checkInterval = 120

    fun isMonitoring() = monitoring

    private var handler: MonitorHandler? = null
    private var thread: HandlerThread? = null

    private class MonitorController : CountTimer {

        override fun start() {
            ZenvaRioManager.handleCode(9001)
        }

        override fun countTime(callback: Callback<Boolean>?) {
            // With no user, the callback is never called, neither success nor failure.
            UserManager.getUserInfo() ?: return
            runCheck(object : Callback<CheckPlayResult?> {
                override fun onSuccess(result: CheckPlayResult?) {
                    TapLog.debug("TapComplianceLog", "countTime success: result=$result")
                    val rule = IntRange(1, checkInterval)
                    // The range is inclusive, 1..checkInterval. With 120, a remainTime of 45 posts
                    // message 1 a second later and reports false. A remainTime of 300 skips both
                    // branches and reports true. A null result skips this branch.
                    if (result?.remainTime != null && rule.contains(result.remainTime)) {
                        handler?.apply {
                            val msg = obtainMessage()
                            msg.what = 1
                            sendMessageDelayed(msg, 1000)
                        }
                        callback?.onSuccess(false)
                        return
                    }

                    // 检查剩余时间
                    if ((result?.remainTime ?: 0) <= 0) {
                        CommonUtils.launchOnMain {
                            val tips = ComplianceManager.buildTipsMap(0, result?.title, result?.description)
                            ZenvaRioManager.handleCode(1030, tips)
                        }
                    }
                    callback?.onSuccess(true)
                }

                override fun onFailure(exception: TapTapException) {
                    callback?.onFailure(exception)
                }
            })
        }

        override fun pause() {
            UserManager.getUserInfo() ?: return

            runCheck(object : Callback<CheckPlayResult?> {
                override fun onSuccess(result: CheckPlayResult?) {

                    //检查剩余时间
                    if ((result?.remainTime ?: 0) <= 0) {
                        CommonUtils.launchOnMain {
                            // Unlike countTime, this passes the real remainTime, which may be
                            // negative.
                            val tips = ComplianceManager.buildTipsMap(result?.remainTime ?: 0, result?.title, result?.description)
                            ZenvaRioManager.handleCode(1030, tips)
                        }
                        // When time has run out, this calls start(); otherwise countTime runs a
                        // fresh check with no callback.
                        start()
                    } else {
                        countTime(null)
                    }

                }

                override fun onFailure(exception: TapTapException) {
                    TapLog.debug("TapComplianceLog", "syncTime error: cause=${exception.message}", exception)
                }
            })
        }


        override fun isRunning(): Boolean {
            // No user counts as running without using any time.
            UserManager.getUserInfo() ?: return true
            UserManager.getUserInfo()?.consumeTime(1)
            // Each call consumes one unit and then reads remainTime again. Message 3 is posted
            // only once that value is no longer positive.
            if ((UserManager.getUserInfo()?.remainTime ?: 0) > 0) return false
            handler?.apply {
                val msg = obtainMessage()
                msg.what = 3
                sendMessage(msg)
            }
            return true
        }

        override fun reset() {
            val currentUser = UserManager.getUserInfo() ?: return
            // Only a user with a non-empty access token stops monitoring and gets the
            // network-error tips.
            if (TextUtils.isEmpty(currentUser.accessToken)) {
                return
            }

            stopMonitoring()

            val tips = mapOf("description" to "网络异常，请稍后重试")
            ZenvaRioManager.handleCode(1200, tips)
        }
    }

    /**
     * Catches only exceptions thrown while the check starts. Asynchronous failures reach
     * callback.onFailure instead. If monitoring has stopped, the handler is null and the error is
     * dropped.
     */
    private fun runCheck(callback: Callback<CheckPlayResult?>) {
        try {
            checkLocalOrRemote(callback)
        } catch (e: Throwable) {
            handler?.apply {
                val message = obtainMessage()
                message.what = if (ErrorUtils.isServerError(e)) 5 else 6
                sendMessage(message)
            }
        }
    }

    private fun checkLocalOrRemote(callback: Callback<CheckPlayResult?>) {
        val userAntiConfig = UserManager.getUserAntiConfig()

        val policyActive = userAntiConfig?.antiPolicy?.policyActive
        val policyModel = userAntiConfig?.antiPolicy?.policyModel

        // The local result is used only when both fields match exactly. It is computed
        // synchronously, so the callback runs before this returns.
        if (policyActive == "time_range" && policyModel == "local") {
            val result: CheckPlayResult = HeartbeatManager.checkPlayResult().second
            UserManager.getUserInfo()?.remainTime = result.remainTime
            callback.onSuccess(result)
        } else {
            HeartbeatManager.checkPlay(object : Callback<Pair<*, CheckPlayResult>> {
                override fun onSuccess(result: Pair<*, CheckPlayResult>) {
                    UserManager.getUserInfo()?.remainTime = result.second.remainTime
                    callback.onSuccess(result.second)
                }
                override fun onFailure(exception: TapTapException) {
                    callback.onFailure(exception)
                }
            })
        }
    }

    /**
     * Runs on the main thread and stops first, so at most one thread and handler pair exists.
     * monitoring becomes true only after message 0 (arg1 = 1) is queued.
     */
    fun startMonitoring(): Job = CommonUtils.launchOnMain {
        stopMonitoring()

        val threadNew = HandlerThread("ZenvaRioMonitor", Process.THREAD_PRIORITY_BACKGROUND)
        threadNew.start()
        val loop = threadNew.looper
        handler = MonitorHandler(loop, checkInterval, controller)
        thread = threadNew

        TapLog.debug("TapComplianceLog", "bind user: current user=${UserManager.getUserInfo()}, handler=$handler")
        handler?.apply {
            val msg = obtainMessage()
            msg.what = 0
            msg.arg1 = 1
            sendMessage(msg)
        }
        monitoring = true
    }

    fun stopMonitoring() {
        // quitSafely still runs messages already due but drops delayed ones. Clearing the handler
        // afterwards also removes anything still pending.
        thread?.quitSafely()
        thread = null

        handler?.removeCallbacksAndMessages(null)
        handler = null
        monitoring = false
    }
}

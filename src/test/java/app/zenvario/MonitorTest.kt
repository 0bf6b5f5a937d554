/*
 * Checks when ZenvaRioMonitor runs and what it does while running. It starts once a verified
 * player's activity is in the foreground and stops when the activity is paused and stopped. For a
 * minor it counts the remaining time down and reports code 1030 when that time reaches zero.
 * tearDown stops the monitor and sets the shared client's heartbeat interval back to 120.
 */
package app.zenvario

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.RealName
import testing.TestSdk
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MonitorTest {
    private val client get() = TestSdk.server.clients.getValue(TestSdk.CLIENT_ID)

    @After
    fun tearDown() {
        ZenvaRioMonitor.stopMonitoring()
        client.heartbeatInterval = 120
    }

    /** Robolectric's clock moves only when told, so each wait moves it on by a second. */
    private fun tick(condition: () -> Boolean) = TestSdk.await {
        // A condition that needs several seconds of play therefore takes that many polls.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        condition()
    }

    private fun play(idNumber: String): Activity {
        val activity = RealName.start()
        RealName.verifyWithCachedToken(activity, idNumber)
        RealName.awaitCode(500)
        return activity
    }

    @Test
    fun foregroundStartsAndBackgroundStopsTheMonitor() {
        play(RealName.ADULT_ID)
        TestSdk.awaitMain { ZenvaRioMonitor.isMonitoring() }
        // pause and stop send the activity to the background, and start and resume bring it back,
        // which must restart the monitor.
        RealName.controller.pause().stop()
        TestSdk.awaitMain { !ZenvaRioMonitor.isMonitoring() }
        RealName.controller.start().resume()
        TestSdk.awaitMain { ZenvaRioMonitor.isMonitoring() }
    }

    @Test
    fun countsDownEachSecondAndSends1030AtZero() {
        client.heartbeatInterval = 86_400
        val activity = RealName.start()
        // Today's date in playDays, with a window from 00:00 to 23:59, lets the minor play, so the
        // reminder dialog shows and remainTime becomes positive.
        client.playDays.add(LocalDate.now().toString())
        client.playStart = "00:00"
        client.playEnd = "23:59"
        RealName.verifyWithCachedToken(activity, RealName.MINOR_ID)
        RealName.click(RealName.dialog(activity, "HealthReminderDialog"), api.IdResources.positiveButton)
        RealName.awaitCode(500)
        TestSdk.awaitMain { ZenvaRioMonitor.isMonitoring() && (UserManager.getUserInfo()?.remainTime ?: 0) > 0 }
        val remain = UserManager.getUserInfo()!!.remainTime
        // One tick of a second must lower remainTime without sending 1030 yet.
        tick { UserManager.getUserInfo()!!.remainTime < remain }
        assertFalse(1030 in RealName.codes)

        client.playDays.clear()
        // With today removed from playDays and remainTime set to 1, the next countdown step
        // reaches zero, and 1030 must then come after the earlier 500 in the code list.
        UserManager.getUserInfo()!!.remainTime = 1
        tick { 1030 in RealName.codes }
        assertTrue(RealName.codes.indexOf(1030) > RealName.codes.indexOf(500))
    }
}

/*
 * Runs the real-name startup end to end against the test server and checks the codes that
 * listeners hear. It covers adult and minor players, the server's and the device's play-window
 * checks, and the reminder and limit dialogs. It also covers the failure paths that end in 1200.
 * Each test starts from RealName.start, which resets the server's client to no play days and a
 * 20:00 to 21:00 window. Tests that change the server route, the registration or the server
 * address restore them in finally blocks.
 */
package compliance

import api.IdResources
import app.dialog.LimitDialog
import app.moment.api.IdentityVerifier
import app.zenvario.ZenvaRioMonitor
import com.taptap.sdk.compilance.bean.RealNameConfig
import com.taptap.sdk.kit.internal.TapTapKit
import json.TapJson
import kotlinx.serialization.encodeToString
import openlog.OpenlogClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import server.leaveOut
import service.ServiceLocator
import testing.RealName
import storage.KVStorage
import storage.StorageScope
import testing.TestSdk
import java.net.ServerSocket
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * The getter reads the server's registered client on each access, so changes the tests make
     * reach the server.
     */
    private val client get() = TestSdk.server.clients.getValue(TestSdk.CLIENT_ID)

    @After
    fun tearDown() = ZenvaRioMonitor.stopMonitoring()

    @Test
    fun cachedAdultTokenReachesPlayAndIsLogged() {
        val activity = RealName.start()
        RealName.verifyWithCachedToken(activity, RealName.ADULT_ID)
        RealName.awaitCode(500)
        assertFalse(ComplianceManager.isTestMode())
        val token = ComplianceManager.getAccessTokenV2()
        // The token must not appear in any log message.
        assertTrue(token.isNotEmpty() && ShadowLog.getLogs().none { token in it.msg })

        // Obtains the openlog client for the compliance project through the service locator, to
        // read the events it recorded.
        val openlog = ServiceLocator.getService("TapTapOpenlog")!!.execute(
            TapTapKit.getContext(), "obtainOpenlog", mapOf("project" to "TapCompliance")
        ) as OpenlogClient
        val records = openlog.records().map { TapJson.json.encodeToString(it) }
        val start = records.last { it.contains("\"action\":\"start\"") }
        // session_id sits inside a JSON string nested in the encoded record, so its quotes are
        // escaped; the pattern matches the escaped quotes and captures up to the next backslash.
        val sessionId = Regex("session_id\\\\\":\\\\\"([^\\\\]+)").find(start)!!.groupValues[1]
        // The last record must be a success carrying the same session as the last start.
        assertTrue(records.last().contains("\"action\":\"success\"") && records.last().contains(sessionId))
    }

    @Test
    fun minorInItsWindowEntersAfterTheReminder() {
        val activity = RealName.start()
        // Today becomes a play day with a window over the whole day, so the minor may play now.
        client.playDays.add(LocalDate.now().toString())
        client.playStart = "00:00"
        client.playEnd = "23:59"
        RealName.verifyWithCachedToken(activity, RealName.MINOR_ID)
        val reminder = RealName.dialog<LimitDialog>(activity, "HealthReminderDialog")
        // The 500 code is held back until the reminder is accepted.
        assertFalse(500 in RealName.codes)
        RealName.click(reminder, IdResources.positiveButton)
        RealName.awaitCode(500)
        // The monitor's first check is awaited so it does not answer into the next test.
        RealName.awaitMonitorCheck()
    }

    @Test
    fun minorOutsideItsWindowIsStopped() {
        val activity = RealName.start()
        // With no play days and the default evening window, the minor is refused with 1030 and the
        // reminder is still shown.
        RealName.verifyWithCachedToken(activity, RealName.MINOR_ID)
        RealName.awaitCode(1030)
        RealName.dialog<LimitDialog>(activity, "HealthReminderDialog")
        assertFalse(500 in RealName.codes)
    }

    @Test
    fun localPolicyChecksTheMinorsWindowOnTheDevice() {
        val activity = RealName.start()
        // The "local" policy leaves the window check to the device instead of the server.
        client.policyModel = "local"
        client.playDays.add(LocalDate.now().toString())
        client.playStart = "00:00"
        client.playEnd = "23:59"
        RealName.verifyWithCachedToken(activity, RealName.MINOR_ID)
        RealName.click(RealName.dialog<LimitDialog>(activity, "HealthReminderDialog"), IdResources.positiveButton)
        RealName.awaitCode(500)
        // Entering must start the monitor that does the local checks.
        TestSdk.awaitMain { ZenvaRioMonitor.isMonitoring() }

        // Once today stops being a play day, the same minor is refused on the next check.
        client.playDays.clear()
        RealName.codes.clear()
        RealName.verifyWithCachedToken(activity, RealName.MINOR_ID)
        RealName.awaitCode(1030)
        assertFalse(500 in RealName.codes)

        // An adult is not held to the window: the monitor's local check leaves them the day.
        RealName.codes.clear()
        RealName.verifyWithCachedToken(activity, RealName.ADULT_ID)
        RealName.awaitCode(500)
        RealName.awaitMonitorCheck()
        assertFalse(1030 in RealName.codes)
    }

    @Test
    fun configFailureGives1200() {
        val activity = RealName.start()
        // Without the client's registration the config fetch fails; finally puts it back so later
        // tests find it.
        val registered = TestSdk.server.clients.remove(TestSdk.CLIENT_ID)!!
        try {
            IdentityVerifier.startVerify(activity, "game-user")
            RealName.awaitCode(1200)
        } finally {
            TestSdk.server.clients[TestSdk.CLIENT_ID] = registered
        }
        assertFalse(500 in RealName.codes)

        // A user config without the real-name state fails the same way instead of leaving startup waiting.
        RealName.codes.clear()
        // leaveOut drops real_name from that route's answers until restore runs.
        val restore = TestSdk.server.leaveOut("/anti-addiction/v1/get-config-by-token", "real_name")
        try {
            RealName.verifyWithCachedToken(activity, RealName.ADULT_ID)
            RealName.awaitCode(1200)
        } finally {
            restore()
        }
        assertFalse(500 in RealName.codes)
    }

    @Test
    fun unreachableServerFallsBackToTheStoredConfig() {
        val activity = RealName.start()
        val stored = RealNameConfig(false, null)
        ComplianceManager.saveRealNameConfig(stored)
        // The in-memory config is cleared so only the stored copy can supply it.
        ComplianceManager.setRealNameConfig(null)
        KVStorage.putString("access_token_v2", RealName.token(RealName.ADULT_ID), StorageScope.userScope("game-user"))
        val address = System.getProperty("sdk.server")
        // ServerSocket(0) takes a free port and closes at once, so nothing listens at that address
        // and each request fails.
        System.setProperty("sdk.server", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            IdentityVerifier.startVerify(activity, "game-user")
            RealName.awaitCode(1200)
        } finally {
            System.setProperty("sdk.server", address)
        }
        // After the failure, the in-memory config has been filled from the stored one.
        assertEquals(stored, ComplianceManager.getRealNameConfig())
    }
}

package app.gatekeeper

import android.content.Context
import event.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestSdk

@RunWith(RobolectricTestRunner::class)
class GatekeeperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("com.taptap.sdk.GATEKEEPER_SETTING", Context.MODE_PRIVATE)

    @Test
    fun loadsItsCacheRefreshesSavesAndResetsOnInvalidClient() {
        TestSdk.init()
        // commit writes synchronously, so the cached flags are on disk before the reset manager
        // reads them.
        prefs.edit().putString("key_gatekeeper", """{"switch":{"auto_event":false,"heartbeat":false}}""").commit()
        // Clearing isInitialized lets initialize run again and load the cache just written instead
        // of keeping the earlier state.
        TestSdk.reset(TapGatekeeperManager, "isInitialized")
        TapGatekeeperManager.initialize(app)
        assertFalse(TapGatekeeperManager.isAutoEventEnabled())
        assertFalse(TapGatekeeperManager.isHeartbeatEnabled())

        val client = TestSdk.server.clients.getValue(TestSdk.CLIENT_ID)
        val updates = AtomicInteger()
        TapGatekeeperManager.setOnUpdateListener { updates.incrementAndGet() }
        // The wait also needs heartbeat to be true, which only the server's copy has, so the
        // cache's false value must have been replaced.
        TestSdk.await { updates.get() >= 1 && TapGatekeeperManager.isHeartbeatEnabled() }
        assertEquals(true, TapGatekeeperManager.getGatekeeper().check?.packageName)
        assertTrue(prefs.getString("key_gatekeeper", "")!!.contains("\"heartbeat\":true"))

        // Without its client entry the server refuses the refresh; the finally block puts the
        // entry back so that later tests still find it.
        TestSdk.server.clients.remove(TestSdk.CLIENT_ID)
        try {
            // The refresh callback adds 10, so a count of at least 11 shows that this callback ran
            // on top of the earlier listener update.
            TapGatekeeperManager.refreshFromServer { updates.addAndGet(10) }
            TestSdk.await { updates.get() >= 11 && TapGatekeeperManager.getGatekeeper().gatekeeperSwitch == null }
        } finally {
            TestSdk.server.clients[TestSdk.CLIENT_ID] = client
        }
        // Resetting on the refused refresh also stores an empty JSON object as the cache.
        assertEquals("{}", prefs.getString("key_gatekeeper", null))
    }

    @Test
    fun sdkInitReappliesTheServersFlags() {
        val client = TestSdk.server.clients.getValue(TestSdk.CLIENT_ID)
        client.autoEvent = false
        try {
            TestSdk.init()
            TestSdk.await { !UserManager.autoEventEnabled }
            assertFalse(TapGatekeeperManager.isAutoEventEnabled())
        } finally {
            // Restored in finally because the server's client entry is shared by every test.
            client.autoEvent = true
        }
    }
}

/*
 * Checks how NetworkConfig picks its host from SessionState.retryCount and the kit's RND flag, and
 * that its client changes when the host does. The second test follows an init report from
 * OpenLogReporter into the openlog client's records. Both settings live on shared singletons, so
 * restore puts them back after each test.
 */
package app.moment.core

import com.taptap.sdk.kit.internal.TapTapKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import json.TapJson
import kotlinx.serialization.encodeToString
import openlog.OpenlogClient
import org.junit.Assert.assertTrue
import service.ServiceLocator
import testing.TestSdk

@RunWith(RobolectricTestRunner::class)
class MomentCoreTest {
    @After
    fun restore() {
        SessionState.INSTANCE.retryCount = 0
        TapTapKit.INSTANCE.setRND(false)
    }

    @Test
    fun hostFollowsRetryCountAndRndAndTheClientFollowsTheHost() {
        // Worked case: retryCount 0 with RND off gives the local host, and 1 gives the global
        // host; RND on adds the dev. prefix to whichever host retryCount picks.
        assertEquals("api-local.example", NetworkConfig.INSTANCE.host)
        val local = NetworkConfig.INSTANCE.client
        // Reading client twice with nothing changed returns the same instance, while a changed
        // host gives a new client built for that host.
        assertSame(local, NetworkConfig.INSTANCE.client)
        SessionState.INSTANCE.retryCount = 1
        assertEquals("api-global.example", NetworkConfig.INSTANCE.host)
        assertEquals("api-global.example", NetworkConfig.INSTANCE.client.host)
        assertNotSame(local, NetworkConfig.INSTANCE.client)
        TapTapKit.INSTANCE.setRND(true)
        assertEquals("dev.api-global.example", NetworkConfig.INSTANCE.host)
        SessionState.INSTANCE.retryCount = 0
        assertEquals("dev.api-local.example", NetworkConfig.INSTANCE.host)
    }

    @Test
    fun initReportReachesTheOpenlogRecord() {
        TestSdk.init()
        OpenLogReporter.INSTANCE.init()
        // The openlog client is fetched through ServiceLocator with the project name; the cast
        // fails the test if the service returns anything else.
        val openlog = ServiceLocator.getService("TapTapOpenlog")!!
            .execute(TapTapKit.getContext(), "obtainOpenlog", mapOf("project" to "TapMoment")) as OpenlogClient
        // last takes the newest record with action init, so init records left by earlier calls do
        // not matter.
        val record = openlog.records().last { it.action == "init" }
        val text = TapJson.json.encodeToString(record)
        // Both the project name and its version must appear as key/value pairs in the encoded
        // record.
        assertTrue(text.contains("""{"key":"project","value":"TapMoment"}"""))
        assertTrue(text.contains("""{"key":"project_version","value":"4.3.10"}"""))
    }
}

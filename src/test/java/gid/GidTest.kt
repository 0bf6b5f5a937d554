/*
 * Checks how the GID module announces, caches and migrates its id. The module is restarted by
 * clearing its gid and its initialized flag and calling initialize again. A registered callback
 * records each state and gid pair, which the tests read. The tests use state 1 for an announced
 * cached id and state 2 for the queried answer. setUp waits out the SDK's own first query before
 * clearing both preference files, so each test starts with empty caches.
 */
package gid

import adid.AdidProvider
import android.content.Context
import com.taptap.sdk.gid.internal.TapGidService
import com.taptap.sdk.kit.TapTapSdkBaseOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestSdk
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class GidTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The current cache holds the id under "gid_0"; the file below holds the old "gid" key.
     */
    private val cache = app.getSharedPreferences("com.taptap.sdk.GID", Context.MODE_PRIVATE)
    private val deprecated = app.getSharedPreferences("tapsdk_gid", Context.MODE_PRIVATE)
    private val heard = CopyOnWriteArrayList<Pair<Int, String?>>()
    private val callback = TapGidService.GidCallback { state, gid -> heard.add(state to gid) }

    @Before
    fun setUp() {
        // The SDK's own start queries the GID too; its answer lands before the tests begin.
        TapGidService.gidCallbacks.add(callback)
        TestSdk.init()
        // The wait lets the SDK's own query finish and write its answer before the caches are
        // cleared, so that answer cannot land in a test.
        TestSdk.await { heard.any { it.first == 2 } }
        cache.edit().clear().commit()
        deprecated.edit().clear().commit()
    }

    @After
    fun tearDown() {
        TapGidService.gidCallbacks.remove(callback)
        AdidProvider.oaid = null
    }

    /** Starts the module again and returns the id the server gave. */
    private fun start(): String {
        heard.clear()
        TapGidManager.gid = null
        // The initialized flag is reset so that initialize runs its start-up again.
        TestSdk.reset(TapGidManager, "initialized")
        TapGidManager.initialize(app, TapTapSdkBaseOptions(TestSdk.CLIENT_ID, "token", 0, "zh_Hans"))
        TestSdk.await { heard.any { it.first == 2 } }
        // Returns the gid of the first queried answer.
        return heard.first { it.first == 2 }.second!!
    }

    @Test
    fun cachedIdIsAnnouncedFirstAndQueriedIdIsCached() {
        cache.edit().putString("gid_0", "cached").commit()
        val queried = start()
        // The cached id is announced first as state 1, before the query answers.
        assertEquals(1 to "cached", heard.first())
        assertEquals(queried, cache.getString("gid_0", null))
        assertEquals(queried, TapGidManager.gid)
    }

    @Test
    fun deprecatedCacheMigratesOnce() {
        deprecated.edit().putString("gid", "old").commit()
        start()
        // The old value is announced as cached and removed from the old file.
        assertEquals(1 to "old", heard.first())
        assertNull(deprecated.getString("gid", null))
        cache.edit().remove("gid_0").commit()
        start()
        // With both caches empty, the first thing heard is the query's answer.
        assertEquals(2, heard.first().first)
    }

    @Test
    fun allZeroAdIdCountsAsNone() {
        val none = start()
        cache.edit().clear().commit()
        // The first start had no ad id; the next two compare the id given under each ad id set
        // here with it, expecting the first to match and the second to differ.
        AdidProvider.oaid = "00000000-0000-0000-0000-000000000000"
        assertEquals(none, start())
        cache.edit().clear().commit()
        AdidProvider.oaid = "5e1a"
        assertNotEquals(none, start())
    }
}

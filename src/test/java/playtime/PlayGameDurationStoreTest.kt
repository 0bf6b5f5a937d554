/*
 * Checks that PlayGameDurationStore adds device and per-user play time and saves it to preferences
 * as JSON. The stored helper reads the saved bean back. The test also checks that a save coming
 * soon after another is held back, and that each reset writes at once.
 */
package playtime

import android.content.Context
import com.taptap.sdk.core.internal.bean.TapPlayGameDurationBean
import json.TapJson
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestSdk

@RunWith(RobolectricTestRunner::class)
class PlayGameDurationStoreTest {
    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.taptap.sdk.PlayGameDurationStore", Context.MODE_PRIVATE)

    private fun stored() = TapJson.json.decodeFromString<TapPlayGameDurationBean>(
        prefs.getString("sp_key_play_game_duration_bean", null)!!
    )

    @Test
    fun addsPerUserResetsAndSavesWithTheThrottle() {
        TestSdk.init()
        prefs.edit().clear().commit()
        val store = PlayGameDurationStore()
        // The device duration starts at its default of -1, so adding 10 stores 9.
        store.addPlayDuration(10)
        // Repeated adds for one user sum to one entry: a gets 5 + 6 = 11, and b gets 1.
        store.addUserDuration("a", 5)
        store.addUserDuration("a", 6)
        store.addUserDuration("b", 1)
        store.saveBean()
        assertEquals(listOf(11L, 1L), stored().userDuration.map { it.duration })
        assertEquals(9L, stored().deviceDuration)

        store.addUserDuration("b", 1)
        // This save follows the first too closely and is held back, so b still reads 1.
        store.saveBean()
        assertEquals(1L, stored().userDuration[1].duration)
        // The reset saves at once, writing device 0 along with b's pending add, now 2.
        store.resetDeviceStore()
        assertEquals(0L, stored().deviceDuration)
        assertEquals(2L, stored().userDuration[1].duration)
        store.resetUserStore()
        // Resetting the user store leaves an empty list.
        assertEquals(emptyList<Any>(), stored().userDuration)
    }
}

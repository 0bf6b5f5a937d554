/*
 * Checks the compliance manager's helpers against one local anti-addiction config: a 20:00 to
 * 21:00 window, one holiday, and allow and reject texts. The tip tests need that config set on
 * UserManager first, since buildTipsMap reads it from there. The last test starts the SDK through
 * RealName and checks that saved tokens and configs can be read back.
 */
package compliance

import app.zenvario.UserManager
import com.taptap.sdk.compilance.bean.RealNameConfig
import com.taptap.sdk.compilance.bean.UserAntiConfig
import json.TapJson
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.RealName
import testing.TestSdk
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class ComplianceManagerTest {
    private val config = TapJson.json.decodeFromString<UserAntiConfig>(
        """{"local":{"time_range":{"time_start":"20:00","time_end":"21:00","holidays":["2026-12-19"],
        "text":{"allow":{"title":"A","description":"剩余 # ${'$'}{remaining} # 分钟"},"reject":{"title":"R","description":"不可游戏"}}}}}"""
    )
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Turns a local date-time text into epoch millis in the default time zone, the form the
     * manager's time checks take.
     */
    private fun at(time: String) = format.parse(time)!!.time

    @Test
    fun tipsComeFromTheServerOrTheConfig() {
        UserManager.setAntiConfig(config)
        // When the server gives both title and description, they are used as they are.
        assertEquals(mapOf("title" to "t", "description" to "d"), ComplianceManager.buildTipsMap(0, "t", "d"))
        // With 0 seconds left and no server description, the whole reject text from the config is
        // used, and the server title is dropped too.
        assertEquals(mapOf("title" to "R", "description" to "不可游戏"), ComplianceManager.buildTipsMap(0, "t", null))
        // With 61 seconds left and no server text, the allow text is used and the minutes are
        // rounded up to 2.
        assertEquals(mapOf("title" to "A", "description" to "剩余 2 分钟"), ComplianceManager.buildTipsMap(61, null, null))
        // Under a minute the count stays in seconds, the unit after the closing # is swapped, and
        // the # markers are removed.
        assertEquals("剩余 45 秒", ComplianceManager.formatRemainingTip("剩余 # \${remaining} # 分钟", 45))
        // Only the unit after the placeholder is replaced; a matching word before it stays.
        assertEquals("分钟 剩余 1 秒", ComplianceManager.formatRemainingTip("分钟 剩余 # \${remaining} # 分钟", 1))
        assertEquals("剩余 2 分钟", ComplianceManager.formatRemainingTip("剩余 # \${remaining} # 分钟", 120))
        // A template without the placeholder comes back unchanged.
        assertEquals("no placeholder", ComplianceManager.formatRemainingTip("no placeholder", 30))
    }

    @Test
    fun playDaysAndTheNightWindowHaveInclusiveEdges() {
        UserManager.setAntiConfig(config)
        // The holiday counts from its first second, and the second before it does not.
        assertTrue(ComplianceManager.isRestrictedDay(at("2026-12-19 00:00:00")))
        assertFalse(ComplianceManager.isRestrictedDay(at("2026-12-18 23:59:59")))
        // At the window's start the whole hour, 3600 seconds, is left.
        assertEquals(3600, ComplianceManager.getNightStrictRemainingSeconds("20:00", "21:00", at("2026-12-19 20:00:00")))
        // From 22:30 to 23:59 is 89 minutes, so 5340 seconds are left.
        assertEquals(5340, ComplianceManager.getNightStrictRemainingSeconds("22:00", "23:59", at("2026-12-19 22:30:00")))
        // The end time itself is outside the window, so nothing is left.
        assertEquals(0, ComplianceManager.getNightStrictRemainingSeconds("20:00", "21:00", at("2026-12-19 21:00:00")))
        assertEquals(0, ComplianceManager.getNightStrictRemainingSeconds("20:00", "21:00", at("2026-12-19 19:59:59")))
        // A window that crosses midnight gives 0 even inside it, and so does an unparsable start
        // time below.
        assertEquals(0, ComplianceManager.getNightStrictRemainingSeconds("22:00", "02:00", at("2026-12-19 23:00:00")))
        assertEquals(0, ComplianceManager.getNightStrictRemainingSeconds("bad", "21:00", at("2026-12-19 20:30:00")))
    }

    @Test
    fun tokensAndConfigsAreStored() {
        RealName.start()
        assertNull(ComplianceManager.getStoredUserAntiConfig())
        ComplianceManager.saveAccessToken("")
        ComplianceManager.saveAccessToken("v2")
        ComplianceManager.saveUserAntiConfig(config)
        ComplianceManager.saveRealNameConfig(RealNameConfig(true, null))
        // The saved token may only read back after work on the main thread, so the test waits for
        // it before checking the stored configs.
        TestSdk.awaitMain { ComplianceManager.getAccessTokenV2() == "v2" }
        assertEquals(config, ComplianceManager.getStoredUserAntiConfig())
        assertEquals(RealNameConfig(true, null), ComplianceManager.getStoredRealNameConfig())
        // The access info stays an empty string with -1 here, even though a v2 token was saved.
        assertEquals("" to -1, ComplianceManager.getAccessInfo())
    }
}

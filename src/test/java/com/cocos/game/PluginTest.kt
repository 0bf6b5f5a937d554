/*
 * Tests the plug-in that SDKWrapper_TapTapSDK drives: starting the SDK from the activity
 * lifecycle, and TapTapManager's login, logout-on-code and custom-event paths. The script's side
 * is seen as the messages collected in JsbBridge.heard. setUp uses reflection to replace the
 * manager singleton and empty ZenvaRioManager's listener list, so each test has one fresh plug-in,
 * then starts an activity and hands it to SDKWrapper. A login success message is a fixed prefix, a
 * space and a JSON object of ids.
 */
package com.cocos.game

import account.AccountStore
import api.IdResources
import app.dialog.AuthorizationDialog
import com.cocos.lib.JsbBridge
import com.cocos.service.SDKWrapper
import com.cocos.service.TapCompliance
import com.taptap.sdk.core.TapTapEvent
import com.taptap.sdk.core.internal.TapTapSdkInner
import compliance.ZenvaRioManager
import org.json.JSONException
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signin.SignInApp
import testing.RealName
import testing.TestSdk

@RunWith(RobolectricTestRunner::class)
class PluginTest {
    private val manager get() = TapTapManager.getInstance()
    private val wrapper = SDKWrapper_TapTapSDK()

    /** A fresh plug-in per test: the manager singleton is replaced and its old listener dropped. */
    @Before
    fun setUp() {
        // Setting the private static instance to null makes getInstance build a new manager, and
        // clearing listeners drops the registration that the previous manager left behind.
        TapTapManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (ZenvaRioManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        val activity = RealName.start()
        SDKWrapper.shared().activity = activity
        JsbBridge.heard.clear()
    }

    @After
    fun tearDown() {
        SignInApp.answer = "sign_in"
    }

    /** The wrapper starts the plug-in as the engine does, on every start of the activity. */
    private fun start() {
        wrapper.init(SDKWrapper.shared().activity)
        wrapper.onStart()
        // onStart runs twice to stand for repeated starts; the first test checks that init is the
        // last hook recorded before onPause, so the repeated start records nothing after it.
        wrapper.onStart()
    }

    @Test
    fun wrapperStartsTheSdkAndForwardsTheOtherHooks() {
        // Clearing initialized makes the wrapper's start perform the real init instead of finding
        // it already done.
        TestSdk.reset(TapTapSdkInner.INSTANCE, "initialized")
        start()
        assertTrue(TapTapSdkInner.isInitialized())
        wrapper.onPause()
        wrapper.onResume()
        assertEquals(listOf("init", "onPause", "onResume"), TapCompliance.hooks.takeLast(3))
    }

    @Test
    fun loginSucceedsOnlyAfterVerification() {
        start()
        manager.login(SDKWrapper.shared().activity)
        val dialog = RealName.dialog<AuthorizationDialog>(SDKWrapper.shared().activity, "TapAuthorizationDialog")
        // Nothing reaches the script while the authorization dialog is open, because success waits
        // for verification.
        assertTrue(JsbBridge.heard.isEmpty())
        TestSdk.server.realNames["player"] = RealName.ADULT_ID
        RealName.click(dialog, IdResources.verifyButton)
        TestSdk.awaitMain { JsbBridge.heard.isNotEmpty() }
        val account = AccountStore.currentAccount()!!
        // single fails if more than one message arrived for this one login.
        val message = JsbBridge.heard.single()
        assertTrue(message.startsWith("TapTap_login_success "))
        // Removing the prefix and its trailing space leaves a JSON object whose openid and unionid
        // must match both the stored account and the manager's fields.
        val ids = JSONObject(message.removePrefix("TapTap_login_success "))
        assertEquals(account.openId, ids.getString("openid"))
        assertEquals(account.unionId, ids.getString("unionid"))
        assertEquals(account.openId, manager.openid)
        assertEquals(account.unionId, manager.unionid)
    }

    @Test
    fun cancelledAndFailedSignInReachTheScript() {
        start()
        SignInApp.answer = "cancel"
        manager.login(SDKWrapper.shared().activity)
        TestSdk.awaitMain { JsbBridge.heard.isNotEmpty() }
        SignInApp.answer = "error"
        manager.login(SDKWrapper.shared().activity)
        TestSdk.awaitMain { JsbBridge.heard.size == 2 }
        // Cancel and failure reach the script as bare names with no JSON, in the order of the
        // calls.
        assertEquals(listOf("TapTap_login_cancel", "TapTap_login_fail"), JsbBridge.heard)
    }

    @Test
    fun codesThatEndTheSessionLogOut() {
        start()
        TestSdk.server.realNames["player"] = RealName.ADULT_ID
        // Each code must end the session, so login runs again before each one, and heard is
        // cleared so the wait sees only that login's message.
        for (code in listOf(1100, 9002, 1000, 1001)) {
            JsbBridge.heard.clear()
            manager.login(SDKWrapper.shared().activity)
            TestSdk.awaitMain { JsbBridge.heard.isNotEmpty() }
            ZenvaRioManager.handleCode(code)
            TestSdk.awaitMain { AccountStore.currentAccount() == null }
        }
        // With no account left, code 1200 must not bring one back.
        ZenvaRioManager.handleCode(1200)
        assertNull(AccountStore.currentAccount())
    }

    @Test
    fun customEventsGetTheirPrefixOnceAndBadJsonThrows() {
        start()
        TapTapEvent.setUserId("player")
        // properties arrives as a JSON string inside the JSON, so it is parsed a second time; its
        // level comes out as the integer 2.
        manager.sendCustomEvent("""{"eventName":"level_up","properties":"{\"level\":2}"}""")
        manager.sendCustomEvent("""{"eventName":"#boss","properties":"{}"}""")
        val events = TapTapEvent.getEvents().takeLast(2)
        // A # is added only when the name lacks one: level_up becomes #level_up, while #boss stays
        // #boss.
        assertEquals(listOf("#level_up", "#boss"), events.map { it.eventName })
        assertEquals(2, events[0].properties.getInt("level"))
        // Malformed JSON surfaces as a RuntimeException whose cause is the JSONException.
        val error = assertThrows(RuntimeException::class.java) { manager.sendCustomEvent("{bad") }
        assertTrue(error.cause is JSONException)
        // A missing properties key also throws, and no event named #x is kept.
        assertThrows(RuntimeException::class.java) { manager.sendCustomEvent("""{"eventName":"x"}""") }
        assertFalse(TapTapEvent.getEvents().any { it.eventName == "#x" })
    }
}

package auth

import android.app.Activity
import callback.Callback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.login.internal.bean.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import signin.SignInApp
import tap.login.ProfileCallback
import tap.login.TapLoginClient
import testing.TestSdk

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /** What a callback heard: "success", "failure" or "cancel", and the value. */
    private class Heard<T> : Callback<T>, ProfileCallback {
        @Volatile var what: String? = null
        @Volatile var value: Any? = null
        /**
         * value is written before what, so once a poll sees a non-null what, value is already in
         * place; onCancel leaves value null.
         */
        override fun onSuccess(result: T) { value = result; what = "success" }
        override fun onSuccess(profile: Profile) { value = profile; what = "success" }
        override fun onFailure(exception: TapTapException) { value = exception; what = "failure" }
        override fun onCancel() { what = "cancel" }
    }

    private lateinit var activity: Activity
    /**
     * A getter, so each use builds a new client for the test client id.
     */
    private val client get() = TapLoginClient(TestSdk.CLIENT_ID, 0)

    @Before
    fun setUp() {
        TestSdk.init()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TapAuthHelper.logout()
    }

    @After
    fun tearDown() {
        SignInApp.answer = "sign_in"
    }

    private fun login(): Heard<TapTapAccount> {
        val heard = Heard<TapTapAccount>()
        TapAuthHelper.startLogin(activity, arrayOf("basic_info"), heard)
        TestSdk.awaitMain { heard.what != null }
        return heard
    }

    private fun profile(token: AccessToken): Heard<Any> {
        val heard = Heard<Any>()
        client.fetchProfile(token, heard)
        TestSdk.await { heard.what != null }
        return heard
    }

    @Test
    fun signInStoresTheAccountWithTheProfileIds() {
        val heard = login()
        assertEquals("success", heard.what)
        val account = heard.value as TapTapAccount
        assertEquals(account, TapAuthHelper.getCurrentAccount())
        assertTrue(account.openId.matches(Regex("[0-9a-f]{32}")))
        // openId must be 32 lowercase hex characters and must differ from unionId.
        assertNotEquals(account.openId, account.unionId)
        TapAuthHelper.logout()
        assertNull(TapAuthHelper.getCurrentAccount())
    }

    @Test
    fun cancelAndErrorAnswersReachTheCallback() {
        SignInApp.answer = "cancel"
        assertEquals("cancel", login().what)
        SignInApp.answer = "error"
        val failed = login()
        assertEquals("failure", failed.what)
        // The error answer reaches onFailure with the sign-in failure message, and no account is
        // stored.
        assertEquals("sign-in failed", (failed.value as TapTapException).message)
        assertNull(TapAuthHelper.getCurrentAccount())
    }

    @Test
    fun serverRefusesWrongVerifierAndWrongMac() {
        val exchange = Heard<AccessToken>()
        // A made-up code paired with a verifier that does not match must be refused by the server.
        client.exchangeCode("e30", "not-the-verifier", exchange)
        TestSdk.await { exchange.what != null }
        assertEquals("failure", exchange.what)

        val token = (login().value as TapTapAccount).accessToken
        assertEquals("success", profile(token).what)
        // The copy changes only macKey, so the refusal comes from the mac check alone; the
        // unchanged token still works.
        assertEquals("failure", profile(token.copy(macKey = "wrong")).what)
    }

    @Test
    fun refreshReplacesTheTokenAndProfilePathFollowsTheScope() {
        val token = (login().value as TapTapAccount).accessToken
        // With the basic_info scope, the profile has no name.
        assertNull((profile(token).value as Profile).name)
        var fresh: AccessToken? = null
        // The failure lambda rethrows the error it receives, and the wait ends only when a new
        // token arrives.
        client.refreshToken({ fresh = it }, { throw it })
        TestSdk.await { fresh != null }
        // A different kid, and the old token being refused afterwards, show that the refresh
        // replaced the token.
        assertNotEquals(token.kid, fresh!!.kid)
        assertEquals("failure", profile(token).what)

        // With a named user and the public_profile scope, the profile includes the name; finally
        // restores the default user for the other tests.
        SignInApp.user = "named"
        try {
            val heard = Heard<TapTapAccount>()
            TapAuthHelper.startLogin(activity, arrayOf("public_profile"), heard)
            TestSdk.awaitMain { heard.what != null }
            assertEquals("named", (profile((heard.value as TapTapAccount).accessToken).value as Profile).name)
        } finally {
            SignInApp.user = "player"
        }
    }
}

/*
 * Checks TapTapSdk.init's preconditions and effects: an empty client id or client token leaves the
 * SDK uninitialized, so checkInitialized throws, while a full init stores the application context
 * and the client id. The second test checks that events need a user id set through TapTapEvent,
 * and that the preferred language is kept in LanguageManager.
 */
package com.taptap.sdk.core.internal

import com.taptap.sdk.core.TapTapEvent
import com.taptap.sdk.core.TapTapLanguage
import com.taptap.sdk.core.TapTapSdk
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.exception.TapSdkException
import com.taptap.sdk.kit.internal.exception.TapSdkNotInitializedException
import event.UserManager
import language.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestSdk

@RunWith(RobolectricTestRunner::class)
class SdkInitTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun initNeedsClientIdAndTokenThenSetsEverythingUp() {
        // Clearing the shared initialized flag first means the failed inits below are seen as
        // failures and not hidden by an earlier success in the same process.
        TestSdk.reset(TapTapSdkInner.INSTANCE, "initialized")
        TapTapSdk.init(app, TestSdk.options(clientId = ""))
        assertFalse(TapTapSdkInner.isInitialized())
        TapTapSdk.init(app, TestSdk.options(clientToken = ""))
        assertFalse(TapTapSdkInner.isInitialized())
        assertThrows(TapSdkNotInitializedException::class.java) { TapTapSdkInner.INSTANCE.checkInitialized() }

        // After a full init, checkInitialized returns without throwing.
        TestSdk.init()
        assertTrue(TapTapSdkInner.isInitialized())
        assertEquals(app, TapTapKit.getContext())
        assertEquals(TestSdk.CLIENT_ID, TapTapKit.INSTANCE.`getClientId$tap_kit_release`())
        TapTapSdkInner.INSTANCE.checkInitialized()
    }

    @Test
    fun eventsNeedAUserAndLanguageIsKept() {
        TestSdk.init()
        // Setting userId to null directly clears any user left by earlier tests, so both calls
        // below throw.
        UserManager.userId = null
        assertThrows(TapSdkException::class.java) { TapTapSdkInner.INSTANCE.checkUserSet() }
        assertThrows(TapSdkException::class.java) { TapTapEvent.logEvent("#x", null) }
        // Setting a user through TapTapEvent makes checkUserSet pass.
        TapTapEvent.setUserId("player")
        TapTapSdkInner.INSTANCE.checkUserSet()
        TapTapSdk.setPreferredLanguage(TapTapLanguage.ZH_HANS)
        // ZH_HANS is stored as zh_Hans.
        assertEquals("zh_Hans", LanguageManager.language)
    }
}

package testing

import android.app.Activity
import android.app.DialogFragment
import android.content.Context
import android.view.View
import app.moment.api.EventCallback
import app.moment.api.IdentityVerifier
import app.zenvario.UserManager
import app.zenvario.ZenvaRioMonitor
import auth.TapAuthHelper
import callback.Callback
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.compilance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.exception.TapTapException
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import storage.KVStorage
import storage.StorageScope
import zenvario.ComplianceApi
import java.util.concurrent.CopyOnWriteArrayList

/** The real-name feature as its tests share it: the codes listeners hear, players and dialogs. */
object RealName {
    const val ADULT_ID = "110101199003071233"
    const val MINOR_ID = "110101201601011230"

    val codes = CopyOnWriteArrayList<Int>()
    lateinit var controller: ActivityController<Activity>
    private val listener = EventCallback { code, _ -> codes.add(code) }

    /** A started SDK with no stored real-name state, and an activity to show dialogs on. */
    fun start(): Activity {
        TestSdk.init()
        ZenvaRioMonitor.stopMonitoring()
        // The last test's player leaves, so the new activity's foreground starts no monitor for them.
        UserManager.clearUserInfo()
        val app = RuntimeEnvironment.getApplication()
        for (name in listOf("com.taptap.sdk.compliance", "com.taptap.sdk.compliance.user_game-user", "com.taptap.sdk.LOGIN_ACCOUNT")) {
            app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
        }
        val client = TestSdk.server.clients.getValue(TestSdk.CLIENT_ID)
        client.playDays.clear()
        client.manualReview = false
        client.policyModel = "remote"
        client.playStart = "20:00"
        client.playEnd = "21:00"
        TestSdk.server.realNames.clear()
        TestSdk.server.underReview.clear()
        IdentityVerifier.registerCallback(listener)
        codes.clear()
        controller = Robolectric.buildActivity(Activity::class.java).setup()
        return controller.get()
    }

    /** Signs in through the sign-in app stand-in and returns the account. */
    fun signIn(activity: Activity): TapTapAccount {
        var account: TapTapAccount? = null
        TapAuthHelper.startLogin(activity, arrayOf("basic_info"), object : Callback<TapTapAccount> {
            override fun onSuccess(result: TapTapAccount) { account = result }
            override fun onFailure(exception: TapTapException) = throw exception
        })
        TestSdk.awaitMain { account != null }
        return account!!
    }

    /** A token the server issued for a manual verification with this ID number. */
    fun token(idNumber: String): String {
        var state: IdentityVerifyState? = null
        ComplianceApi.verifyManually("Player", idNumber, object : Callback<IdentityVerifyState> {
            override fun onSuccess(result: IdentityVerifyState) { state = result }
            override fun onFailure(exception: TapTapException) = throw exception
        })
        TestSdk.awaitMain { state != null }
        return state!!.accessToken
    }

    /** Starts the real-name check of a player whose token, issued for this ID number, is stored. */
    fun verifyWithCachedToken(activity: Activity, idNumber: String) {
        KVStorage.putString("access_token_v2", token(idNumber), StorageScope.userScope("game-user"))
        IdentityVerifier.startVerify(activity, "game-user")
    }

    fun awaitCode(code: Int) = TestSdk.awaitMain { code in codes }

    /**
     * Waits until the monitor's first play check has answered with time left. A test that logs out
     * or ends before then leaves that check to answer into what comes next.
     */
    fun awaitMonitorCheck() = TestSdk.awaitMain { (UserManager.getUserInfo()?.remainTime ?: 0) > 0 }

    /** Waits for the dialog shown under this tag and returns it. */
    fun <T : DialogFragment> dialog(activity: Activity, tag: String): T {
        TestSdk.awaitMain { activity.fragmentManager.findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return activity.fragmentManager.findFragmentByTag(tag) as T
    }

    fun click(dialog: DialogFragment, id: Int) {
        dialog.view!!.findViewById<View>(id)!!.performClick()
    }
}

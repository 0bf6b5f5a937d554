/*
 * Drives the real-name and time-limit dialogs under Robolectric against the in-process server held
 * by TestSdk, and checks the codes, toasts and visible buttons that each path produces. fastAuth
 * signs in and starts verification so that the authorization dialog opens. The tests then change
 * server state, such as realNames, underReview or manualReview, before clicking, because the click
 * is what sends the request.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import api.IdResources
import app.moment.api.IdentityVerifier
import app.moment.api.TimeLimitCallback
import compliance.ZenvaRioManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.RealName
import testing.TestSdk

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * Looked up on each access rather than once, so a test always sees the server's current entry;
     * getValue throws if CLIENT_ID has no entry.
     */
    private val client get() = TestSdk.server.clients.getValue(TestSdk.CLIENT_ID)

    @After
    fun tearDown() {
        // Reset after every test, pass or fail, because eachLimitTypeShowsItsButtonsAndActs sets
        // it to true and a failure part-way would otherwise leave it set for the next test.
        ZenvaRioManager.showSwitchAccount = false
    }

    /** Signs in as a player without a real-name record, and starts: fast authorization opens. */
    private fun fastAuth(activity: Activity): AuthorizationDialog {
        RealName.signIn(activity)
        IdentityVerifier.startVerify(activity, "game-user")
        return RealName.dialog(activity, "TapAuthorizationDialog")
    }

    /**
     * True only for View.VISIBLE, so INVISIBLE and GONE both count as hidden; the !! operators
     * make a missing view, or a dialog without its view, fail the test.
     */
    private fun visible(dialog: android.app.DialogFragment, id: Int) = dialog.view!!.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun fastAuthClosesOrPassesTheStateOn() {
        val activity = RealName.start()
        // Closing the first authorization dialog must end the flow with code 9002, and fastAuth
        // can then open a second one on the same activity.
        RealName.click(fastAuth(activity), IdResources.closeButton)
        RealName.awaitCode(9002)

        val dialog = fastAuth(activity)
        assertEquals("实名认证", (dialog.view!!.findViewById<View>(IdResources.title) as TextView).text.toString())
        // Set before the click, because the server answers the verify request from realNames, so
        // the record must exist when the button is pressed.
        TestSdk.server.realNames["player"] = RealName.ADULT_ID
        RealName.click(dialog, IdResources.verifyButton)
        RealName.awaitCode(500)
    }

    @Test
    fun fastAuthUnderReviewShowsTheReviewDialog() {
        val activity = RealName.start()
        val dialog = fastAuth(activity)
        // With the player marked as under review, the same verify click opens UnderReviewDialog
        // instead of reporting code 500, and its positive button ends the flow with 9002.
        TestSdk.server.underReview.add("player")
        RealName.click(dialog, IdResources.verifyButton)
        val review = RealName.dialog<LimitDialog>(activity, "UnderReviewDialog")
        assertEquals("认证审核中", (review.view!!.findViewById<View>(IdResources.title) as TextView).text.toString())
        RealName.click(review, IdResources.positiveButton)
        RealName.awaitCode(9002)
    }

    @Test
    fun manualDialogChecksItsInputAndRestartsTheFlow() {
        val activity = RealName.start()
        // The refuse button leads to the manual form instead of ending the flow.
        RealName.click(fastAuth(activity), IdResources.refuseButton)
        val manual = RealName.dialog<IdentityVerifyDialog>(activity, "RealNameVerifyDialog")
        val view = manual.view!!
        // Empty fields are rejected locally with a toast, and the name is checked first: with both
        // fields empty, only the name message shows, and the ID message appears once a name is
        // filled in.
        RealName.click(manual, IdResources.tv_submit)
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast())
        view.findViewById<EditText>(IdResources.et_name)!!.setText("Player")
        RealName.click(manual, IdResources.tv_submit)
        assertEquals("身份信息不能为空", ShadowToast.getTextOfLatestToast())

        // A well-formed number that the server has no record for comes back as a failure toast;
        // awaitMain is needed because the answer arrives asynchronously.
        view.findViewById<EditText>(IdResources.et_id_number)!!.setText("110101199003071234")
        RealName.click(manual, IdResources.tv_submit)
        TestSdk.awaitMain { ShadowToast.getTextOfLatestToast() == "认证未通过，请提交真实信息" }

        // With manualReview on, the submission is accepted for review and the dialog shows tv_hint
        // instead of finishing the flow.
        client.manualReview = true
        view.findViewById<EditText>(IdResources.et_id_number)!!.setText(RealName.ADULT_ID)
        RealName.click(manual, IdResources.tv_submit)
        TestSdk.awaitMain { visible(manual, IdResources.tv_hint) }

        // A dialog built straight through newInstance, with a listener that saves the access token
        // on success, shows that the form works outside the fastAuth flow.
        val again = IdentityVerifyDialog.newInstance("game-user", listener = object : app.moment.api.VerifyResultListener {
            override fun onClose() {}
            override fun onVerified(state: com.taptap.sdk.compilance.bean.IdentityVerifyState) = ZenvaRioManager.saveAccessToken(state.accessToken)
        })
        // manualReview is turned off before this submission, so the adult ID ends the flow with
        // code 500 and the success toast.
        client.manualReview = false
        again.show(activity.fragmentManager, "again")
        val shown = RealName.dialog<IdentityVerifyDialog>(activity, "again")
        shown.view!!.findViewById<EditText>(IdResources.et_name)!!.setText("Player")
        shown.view!!.findViewById<EditText>(IdResources.et_id_number)!!.setText(RealName.ADULT_ID)
        RealName.click(shown, IdResources.tv_submit)
        RealName.awaitCode(500)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachLimitTypeShowsItsButtonsAndActs() {
        val activity = RealName.start()
        // With showSwitchAccount true, types 1001 and 1003 show both buttons; the last check turns
        // it off to see that 1006 hides the negative button.
        ZenvaRioManager.showSwitchAccount = true
        val heard = mutableListOf<String>()
        val callback = object : TimeLimitCallback {
            override fun onLimitStart() { heard.add("start") }
            override fun onLimitEnd() { heard.add("end") }
        }
        // Each dialog gets the title T plus its type and the tag limit plus its type, so it can be
        // found again later; for example, 1001 gives the title T1001 and the tag limit1001.
        fun show(type: Int): LimitDialog {
            LimitDialog.factory.create(type, "T$type", "D", "OK", "", callback).show(activity.fragmentManager, "limit$type")
            return RealName.dialog(activity, "limit$type")
        }
        for (type in listOf(1001, 1003)) {
            val dialog = show(type)
            assertTrue(visible(dialog, IdResources.negativeButton) && visible(dialog, IdResources.positiveButton))
            assertEquals("T$type", (dialog.view!!.findViewById<View>(IdResources.title) as TextView).text.toString())
        }
        for (type in listOf(1004, 1005)) {
            assertTrue(!visible(show(type), IdResources.negativeButton))
        }
        // After these three positive clicks on 1004, 1005 and 1002, the callback must have heard
        // exactly start and then end, once each.
        RealName.click(activity.fragmentManager.findFragmentByTag("limit1004") as LimitDialog, IdResources.positiveButton)
        RealName.click(activity.fragmentManager.findFragmentByTag("limit1005") as LimitDialog, IdResources.positiveButton)
        RealName.click(show(1002), IdResources.positiveButton)
        assertEquals(listOf("start", "end"), heard)
        // The 1001 dialog is still open from the first loop, and its negative button must end with
        // code 1001.
        RealName.click(activity.fragmentManager.findFragmentByTag("limit1001") as LimitDialog, IdResources.negativeButton)
        RealName.awaitCode(1001)

        ZenvaRioManager.showSwitchAccount = false
        assertTrue(!visible(show(1006), IdResources.negativeButton))
    }
}

package com.cocos.game

import android.app.Activity
import android.view.View
import android.widget.EditText
import api.IdResources
import com.cocos.lib.JsbBridge
import com.cocos.service.SDKWrapper
import com.taptap.sdk.core.TapTapEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The start: the host's part as the Cocos engine plays it (an Activity, the wrapper's init and
 * onStart), then the game script and the player: login, filling in the real-name dialog when it
 * shows, a custom event and logout. It talks to the server stand-in through sdk.server; the
 * README shows how to run it. It is not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class GameExample {
    private lateinit var activity: Activity

    private fun view(tag: String, id: Int): View? =
        activity.fragmentManager.findFragmentByTag(tag)?.view?.findViewById<View>(id)?.takeIf { it.isShown }

    @Test
    fun play() {
        checkNotNull(System.getProperty("sdk.server")) { "start the server stand-in and pass -Dsdk.server=http://127.0.0.1:8099" }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SDKWrapper.shared().activity = activity
        val plugin = SDKWrapper_TapTapSDK()
        plugin.init(activity)
        plugin.onStart()

        println("script: login")
        TapTapManager.getInstance().login(activity)
        val end = System.currentTimeMillis() + 30_000
        var filledIn = false
        while (JsbBridge.heard.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The player has no real-name record yet: manual verification, then name and ID number.
            view("TapAuthorizationDialog", IdResources.refuseButton)?.let { println("player: manual verification"); it.performClick() }
            view("RealNameVerifyDialog", IdResources.tv_submit)?.takeIf { !filledIn }?.let {
                filledIn = true
                println("player: fills in the real-name dialog")
                view("RealNameVerifyDialog", IdResources.et_name)?.let { name -> (name as EditText).setText("Player") }
                view("RealNameVerifyDialog", IdResources.et_id_number)?.let { id -> (id as EditText).setText("110101199003071233") }
                it.performClick()
            }
            Thread.sleep(50)
        }
        check(JsbBridge.heard.firstOrNull()?.startsWith("TapTap_login_success") == true) { "no login success" }

        println("script: sendCustomEvent level_up")
        TapTapManager.getInstance().sendCustomEvent("""{"eventName":"level_up","properties":"{\"level\":2}"}""")
        println("kept event: " + TapTapEvent.getEvents().last().let { "${it.eventName} ${it.properties}" })
        println("script: logout")
        TapTapManager.getInstance().logout()
    }
}

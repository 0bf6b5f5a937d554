package testing

import com.taptap.sdk.compilance.option.TapTapComplianceOptions
import com.taptap.sdk.core.TapTapLanguage
import com.taptap.sdk.core.TapTapSdk
import com.taptap.sdk.core.TapTapSdkOptions
import com.taptap.sdk.core.internal.TapTapSdkInner
import com.taptap.sdk.kit.internal.TapTapKit
import app.gatekeeper.TapGatekeeperManager
import gid.TapGidManager
import lifecycle.AddictionMonitor
import org.robolectric.RuntimeEnvironment
import server.StubServer

/**
 * The SDK as the tests share it: one server stand-in on a free loopback port, which sdk.server
 * points every request at, and one init with a client it knows.
 */
object TestSdk {
    const val CLIENT_ID = "test-client"

    val server: StubServer by lazy {
        StubServer(0).also {
            it.clients[CLIENT_ID] = StubServer.Client("app.moment")
            System.setProperty("sdk.server", "http://127.0.0.1:${it.port()}")
        }
    }

    fun options(clientId: String = CLIENT_ID, clientToken: String = "token") = TapTapSdkOptions(
        clientId, clientToken, 0, null, "1.0", true, true, null, null, true, TapTapLanguage.ZH_HANS
    )

    /**
     * Robolectric gives every test a new Application while the SDK's singletons live on, so the
     * once-only starts are cleared and run again against the current one.
     */
    fun init() {
        server
        reset(TapTapSdkInner.INSTANCE, "initialized")
        reset(TapTapKit.INSTANCE, "startInitialized")
        reset(TapTapKit.INSTANCE, "clientInitialized")
        reset(TapGatekeeperManager, "isInitialized")
        reset(AddictionMonitor, "initialized")
        AddictionMonitor.javaClass.getDeclaredField("startedActivities").apply { isAccessible = true }.setInt(AddictionMonitor, 0)
        reset(TapGidManager, "initialized")
        val app = RuntimeEnvironment.getApplication()
        val gatekeeper = app.getSharedPreferences("com.taptap.sdk.GATEKEEPER_SETTING", android.content.Context.MODE_PRIVATE)
        gatekeeper.edit().clear().commit()
        TapTapSdk.init(app, options(), TapTapComplianceOptions(false, false))
        // Tests start once the gatekeeper's refresh from the server has landed.
        await { gatekeeper.contains("key_gatekeeper") }
    }

    /** Clears a once-only flag (an AtomicBoolean field) so that a test can run a start again. */
    fun reset(owner: Any, field: String) {
        val f = owner.javaClass.getDeclaredField(field).apply { isAccessible = true }
        (f.get(owner) as java.util.concurrent.atomic.AtomicBoolean).set(false)
    }

    /** Runs the main looper's queued work until a condition holds, for up to five seconds. */
    fun awaitMain(condition: () -> Boolean) = await {
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        condition()
    }

    /** Waits up to five seconds for a condition that background work makes true. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

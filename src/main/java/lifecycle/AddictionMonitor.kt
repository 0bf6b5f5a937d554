/*
 * Counts started activities to tell foreground from background, and passes the events on to
 * observers. Nothing is heard until initialize has run. The observer list is copy-on-write, so an
 * observer can register or unregister while events are being delivered.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watches the app's activities: the first started activity brings the app to the foreground and
 * the last stopped one sends it to the background. Registered observers hear both, and each
 * activity's pause and resume.
 */
object AddictionMonitor : Application.ActivityLifecycleCallbacks {
    private val observers = CopyOnWriteArrayList<AppLifecycleObserver>()
    private var startedActivities = 0
    private val initialized = AtomicBoolean(false)

    fun initialize(context: Context) {
        // If the application context is not an Application, monitoring stays off.
        val application = context.applicationContext as? Application ?: return
        // The compareAndSet stops a second call from registering the callbacks again, which would
        // count every start twice.
        if (!initialized.compareAndSet(false, true)) return
        application.registerActivityLifecycleCallbacks(this)
    }

    fun register(observer: AppLifecycleObserver) {
        observers.addIfAbsent(observer)
    }

    fun unregister(observer: AppLifecycleObserver) {
        observers.remove(observer)
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the step from 0 to 1 counts as the foreground move. When switching from A to B, B
        // starts before A stops, so the count goes 1, 2, 1 and no event fires.
        if (startedActivities++ == 0) observers.forEach { it.onForeground(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        // The check for a count above 0 keeps it from going negative when an activity started
        // before registration stops.
        if (startedActivities > 0 && --startedActivities == 0) observers.forEach { it.onBackground(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        observers.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        observers.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

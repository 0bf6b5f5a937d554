package session

import android.app.Activity
import android.content.Context
import api.FastAuthTip
import log.TapLog
import java.lang.ref.WeakReference

/**
 * Follows the activity a real-name check started from while its config is fetched, and ends the
 * session once a fast authorization has changed the user's state.
 */
object SessionTracker {
    private var activity: WeakReference<Activity>? = null
    private var startedAt = 0L

    fun startTracking(activity: Activity) {
        this.activity = WeakReference(activity)
        startedAt = System.currentTimeMillis()
    }

    fun stop() {
        if (activity != null) TapLog.debug("TapComplianceLog", "config fetched in ${System.currentTimeMillis() - startedAt} ms")
        activity = null
    }

    fun clearSession(context: Context, tip: FastAuthTip) {
        activity = null
        TapLog.debug("TapComplianceLog", "session cleared after ${tip.key}")
    }
}

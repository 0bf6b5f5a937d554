package lifecycle

import android.app.Activity
import android.content.Context

/** Hears the app move between foreground and background, and its activities pause and resume. */
interface AppLifecycleObserver {
    fun onForeground(context: Context)
    fun onBackground(context: Context)
    fun onActivityPaused(activity: Activity)
    fun onActivityResumed(activity: Activity)
}

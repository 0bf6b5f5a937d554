package event

import android.content.Context
import com.taptap.sdk.core.TapTapEvent

/**
 * The events' side of the player: the user id that events carry, and whether automatic events
 * are on (the gatekeeper's auto_event switch).
 */
object UserManager {
    private var context: Context? = null
    var userId: String? = null
    var autoEventEnabled: Boolean = false

    @JvmStatic
    fun init(context: Context) {
        this.context = context
    }

    /** Starts the event session; with automatic events on, its start is recorded as one. */
    fun start() {
        if (autoEventEnabled) TapTapEvent.record("auto", "#start", null)
    }
}

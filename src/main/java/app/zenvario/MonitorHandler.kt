package app.zenvario

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.moment.api.CountTimer
import com.taptap.sdk.kit.internal.exception.TapTapException

/**
 * Runs the play-time monitor's messages: 0 checks (and checks again every checkInterval seconds
 * until a countdown starts), 1 counts one second down, 3 re-checks once time is up, 5 handles a
 * remote failure and 6 a local one.
 */
class MonitorHandler(looper: Looper, private val checkInterval: Int, private val timer: CountTimer) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            0 -> timer.countTime(object : callback.Callback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    if (result) sendEmptyMessageDelayed(0, checkInterval * 1000L)
                }

                override fun onFailure(exception: TapTapException) {
                    sendEmptyMessage(6)
                }
            })
            1 -> if (!timer.isRunning()) sendEmptyMessageDelayed(1, 1000)
            3 -> timer.pause()
            5 -> timer.start()
            6 -> timer.reset()
        }
    }
}

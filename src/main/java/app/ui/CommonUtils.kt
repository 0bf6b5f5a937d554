package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.security.SecureRandom

/** Main-thread helpers of the real-name and play-time feature. */
object CommonUtils {
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val random = SecureRandom()
    private const val ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /** Queues the block on the main thread. */
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = mainScope.launch(block = block)

    /** Runs the block on the main thread and returns once it has run. */
    suspend fun <T> switchContext(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

    fun randomAlphanumeric(length: Int): String =
        String(CharArray(length) { ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)] })
}

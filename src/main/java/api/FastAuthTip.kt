package api

/** The tip of a fast authorization, which ends the tracked session. */
object FastAuthTip {
    const val key = "fast_auth"
}

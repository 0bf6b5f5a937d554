package util

import java.util.UUID

object SessionIds {
    /** A new id for one startup's reports. */
    fun newSessionId(): String = UUID.randomUUID().toString()
}

package stat

import log.TapLog

/** Diagnostic events of the SDK's modules, written to the debug log. */
object TapStat {
    fun track(event: String, params: Map<String, String?>) {
        TapLog.debug("TapStat", "$event $params")
    }
}

package openlog

import com.taptap.sdk.openlog.internal.bean.TapLog
import com.taptap.sdk.openlog.internal.bean.TapLogContent
import com.taptap.sdk.openlog.internal.log.TapLogStoreBean
import java.util.UUID

/**
 * The open log of one project: each report is kept as a TapLogStoreBean whose TapLog carries the
 * project, its version, the action and the params as key/value contents.
 */
class OpenlogClient(private val project: String, private val projectVersion: String) {
    private val records = mutableListOf<TapLogStoreBean>()

    fun report(action: String, params: Map<String, Any?>) {
        val now = System.currentTimeMillis()
        val content = mutableListOf(
            TapLogContent("project", project),
            TapLogContent("project_version", projectVersion),
            TapLogContent("action", action),
        )
        params.forEach { (key, value) -> content.add(TapLogContent(key, value?.toString())) }
        val record = TapLogStoreBean(action, now, UUID.randomUUID().toString(), TapLog((now / 1000).toInt(), content))
        synchronized(records) { records.add(record) }
    }

    /** The records kept so far, oldest first. */
    fun records(): List<TapLogStoreBean> = synchronized(records) { records.sorted() }
}

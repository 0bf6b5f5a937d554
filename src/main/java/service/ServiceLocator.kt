package service

import android.content.Context
import com.taptap.sdk.compilance.option.TapTapComplianceOptions
import com.taptap.sdk.kit.ITapTapOptionsInternal
import com.taptap.sdk.kit.TapTapSdkBaseOptions
import com.taptap.sdk.kit.internal.service.ITapAutoService
import compliance.BizLogReporter
import compliance.ZenvaRioManager
import gid.TapGidManager
import openlog.OpenlogClient

/**
 * Finds module services by name and starts the modules at SDK init. A service that is not here
 * is null, and every caller treats that as "off".
 */
object ServiceLocator {
    private val services = mutableMapOf<String, ITapAutoService>()

    /** The "TapTapOpenlog" service hands out one OpenlogClient per project. */
    private object OpenlogService : ITapAutoService {
        private val clients = mutableMapOf<String, OpenlogClient>()

        override fun execute(context: Context, method: String, args: Map<String, Any?>): Any? {
            if (method != "obtainOpenlog") return null
            val project = args["project"]?.toString() ?: return null
            return synchronized(clients) {
                clients.getOrPut(project) { OpenlogClient(project, args["projectVersion"]?.toString().orEmpty()) }
            }
        }
    }

    fun getService(name: String): ITapAutoService? = synchronized(services) { services[name] }

    fun initialize(context: Context, baseOptions: TapTapSdkBaseOptions, options: Array<ITapTapOptionsInternal>) {
        synchronized(services) { services["TapTapOpenlog"] = OpenlogService }
        TapGidManager.initialize(context, baseOptions)
        options.filterIsInstance<TapTapComplianceOptions>().firstOrNull()?.let {
            ZenvaRioManager.showSwitchAccount = it.showSwitchAccount
            BizLogReporter.reportInit()
        }
    }
}

/*
 * Sends business log events to an openlog client that is fetched once, lazily, from the service
 * registry. Each event is first written to the debug log and is forwarded only if a client exists.
 * init reports the action "init" with an empty parameter map.
 */
package app.moment.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import log.TapLog;

import openlog.OpenlogClient;

import service.ServiceLocator;

import com.taptap.sdk.kit.internal.TapTapKit;
import com.taptap.sdk.kit.internal.service.ITapAutoService;

import java.util.Map;

public final class OpenLogReporter {
    public static final OpenLogReporter INSTANCE = new OpenLogReporter();

    // 通过 openlog 服务获取日志实例，服务不可用时为 null
    private static final Lazy<OpenlogClient> openlogLazy = LazyKt.lazy(() -> {
        // Runs on the first getValue; Lazy also caches a null result, so a missing service stays
        // missing for the life of the process.
        ITapAutoService service = ServiceLocator.INSTANCE.getService("TapTapOpenlog");
        Object result;
        if (service != null) {
            // Asks the service for a client tagged with this module's project name and version.
            result = service.execute(TapTapKit.INSTANCE.getContext(), "obtainOpenlog",
                    MapsKt.mapOf(TuplesKt.to("project", "TapMoment"), TuplesKt.to("projectVersion", "4.3.10")));
        } else {
            result = null;
        }
        // The instanceof check also gives null when execute returns null.
        return result instanceof OpenlogClient ? (OpenlogClient) result : null;
    });

    private OpenLogReporter() {
    }

    private final OpenlogClient getOpenlog() {
        return openlogLazy.getValue();
    }

    private final void reportLog(String action, Map<String, Object> params) {
        TapLog.debug("TapMomentLog", "reportBizLog: action=" + action + ", params=" + params);

        OpenlogClient log = getOpenlog();
        // Without a client, the event is only debug-logged and then dropped.
        if (log != null) {
            log.report(action, params);
        }
    }

    public final void init() {
        reportLog("init", MapsKt.emptyMap());
    }
}

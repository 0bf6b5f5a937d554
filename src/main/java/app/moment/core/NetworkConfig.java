/*
 * Chooses the API host from the session retry count and the build mode, and caches one HTTP client
 * for that host. getHost reads the shared retry count in SessionState, and getClient compares the
 * cached client's host with that result and rebuilds the client when they differ. A change to the
 * retry count therefore switches the host that the next getClient call connects to.
 */
package app.moment.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import http.HttpClient;

import com.taptap.sdk.kit.internal.TapTapKit;

/**
 * 管理网络配置和客户端创建。
 */
public final class NetworkConfig {
    public static final NetworkConfig INSTANCE = new NetworkConfig();

    /**
     * The cached client, read and replaced only inside the synchronized getClient.
     */
    private static HttpClient client;

    private static HttpClient newClient() {
        // Timeouts are in milliseconds: 10 s to connect, and 5 s each for write and read.
        return HttpClient.Companion.newBuilder("TapMoment", "4.3.10")
                    .host(INSTANCE.getHost())
                    .connectTimeout(10000L)
                    .writeTimeout(5000L)
                    .readTimeout(5000L)
                    .build();
    }

    private NetworkConfig() {
    }

    /**
     * 获取当前应使用的服务器域名。
     */
    public final String getHost() {
        // Only a retry count of exactly 1 selects the global host pair; 0, 2 or any other value
        // falls back to the local pair.
        if (SessionState.INSTANCE.getRetryCount() == 1) {
            // Within each pair, isRND picks the first host.
            return TapTapKit.INSTANCE.isRND()
                    ? "dev.api-global.example"
                    : "api-global.example";
        }
        return TapTapKit.INSTANCE.isRND()
                ? "dev.api-local.example"
                : "api-local.example";
    }

    /**
     * 获取适用于[host]的客户端。
     */
    public final synchronized HttpClient getClient() {
        // Rebuilt when the host has changed since the last call, so the client always fits it.
        if (client == null || !client.getHost().equals(getHost())) {
            // For example, when the retry count goes from 0 to 1 the hosts differ, so a new client
            // for the global host replaces the old one.
            client = newClient();
        }
        return client;
    }
}

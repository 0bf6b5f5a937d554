/*
 * Keeps the gatekeeper configuration (a check object plus auto-event and heartbeat switches) in
 * memory, stores it as JSON in SharedPreferences and refreshes it from a server endpoint.
 * initialize must run first: it opens the preferences file and loads the cached JSON, because
 * loadGatekeeper and saveGatekeeper throw TapSdkNotInitializedException until then.
 * refreshFromServer sends the package name and signature from the application coroutine scope. It
 * replaces and saves the configuration when the request succeeds or fails with invalid_client,
 * then runs its callback. The query methods read whatever configuration is current.
 */
package app.gatekeeper

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import api.ApiError
import com.taptap.sdk.core.internal.TapTapSdkInner
import com.taptap.sdk.core.internal.bean.TapGatekeeper
import com.taptap.sdk.core.internal.bean.TapGatekeeperCheck
import com.taptap.sdk.core.internal.bean.TapGatekeeperSwitch
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.exception.TapSdkNotInitializedException
import extension.safePut
import call.HttpCall
import http.HttpClient
import tapsdk.response.ErrorParser
import tapsdk.response.ResponseParser
import json.TapJson
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import log.TapLog
import network.HttpExecutor
import org.json.JSONObject
import security.PackageSigner
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 开关配置：内存缓存，持久化到 SharedPreferences，并可从服务器刷新
 */
object TapGatekeeperManager {

    private const val TAG = "TapGatekeeperManager"
    private const val KEY_GATEKEEPER = "key_gatekeeper"

    /**
     * Assigned only in initialize; isInitialized guards every later access through
     * checkInitialized.
     */
    private lateinit var gatekeeperPref: SharedPreferences
    private val isInitialized = AtomicBoolean(false)

    /**
     * Used when there is no cached JSON or the cached JSON fails to decode.
     */
    private val defaultGatekeeper =
        TapGatekeeper(TapGatekeeperCheck(true), TapGatekeeperSwitch(true, true))
    private var gatekeeper: TapGatekeeper = defaultGatekeeper
    /**
     * Built on first use, which is the first refreshFromServer call.
     */
    private val httpClient: HttpClient by lazy {
        HttpClient.newBuilder("TapSDKCore", "4.3.10").host("sdk.api-cn.example").build()
    }
    /**
     * Read when the refresh finishes rather than when it starts, so a listener set by a later
     * setOnUpdateListener call is the one that runs.
     */
    private var onUpdate: (() -> Unit)? = null

    /**
     * 从本地持久化 SharedPreferences 中迁移开关配置到内存中
     */
    private fun loadGatekeeper() {
        checkInitialized()
        try {
            val gatekeeperCache = gatekeeperPref.getString(KEY_GATEKEEPER, "") ?: ""
            // An empty string covers both a missing key and an empty value. A decode error yields
            // null and then the default. Any other error is logged and leaves gatekeeper as it
            // was.
            gatekeeper = if (gatekeeperCache.isNotEmpty()) {
                try {
                    TapJson.json.decodeFromString<TapGatekeeper>(gatekeeperCache)
                } catch (e: Exception) {
                    TapLog.error("TapJson", throwable = e)
                    null
                } ?: defaultGatekeeper
            } else {
                defaultGatekeeper
            }
        } catch (throwable: Throwable) {
            TapLog.error(TAG, throwable = throwable)
        }
    }

    private fun checkInitialized() {
        if (!isInitialized.get()) {
            throw TapSdkNotInitializedException("The $TAG has not been initialized successfully")
        }
    }

    /**
     * 持久化开关配置到 SharedPreferences 中
     */
    private fun saveGatekeeper() {
        // If encoding fails, null is written; for SharedPreferences that removes the key, so the
        // next load falls back to the default.
        checkInitialized()
        try {
            gatekeeperPref.edit().putString(
                KEY_GATEKEEPER,
                try {
                    TapJson.json.encodeToString(gatekeeper)
                } catch (e: Exception) {
                    TapLog.error("TapJson", throwable = e)
                    null
                }
            ).apply()
        } catch (e: Exception) {
            TapLog.error(TAG, throwable = e)
        }
    }

    fun getGatekeeper(): TapGatekeeper {
        return gatekeeper
    }

    /**
     * 初始化并加载本地缓存的开关配置
     *
     * @param context Context 上下文
     */
    fun initialize(context: Context) {
        // compareAndSet lets only the first call proceed; later calls return at once, even with a
        // different context.
        if (!isInitialized.compareAndSet(false, true)) {
            return
        }
        TapLog.info("TapTapSdk", "TapGatekeeper initialize start")
        gatekeeperPref =
            context.getSharedPreferences("com.taptap.sdk.GATEKEEPER_SETTING", Context.MODE_PRIVATE)
        // 从本地持久化 SharedPreferences 中迁移开关配置到内存中
        loadGatekeeper()

        TapLog.info("TapTapSdk", "TapGatekeeper initialize end\nGatekeeperCache = $gatekeeper")
    }

    fun isAutoEventEnabled(): Boolean {
        val gatekeeperSwitch = gatekeeper.gatekeeperSwitch
        // A missing switch object or an autoEvent that is not true (false or null) both yield
        // false.
        return gatekeeperSwitch != null && gatekeeperSwitch.autoEvent == true
    }

    fun isHeartbeatEnabled(): Boolean {
        val gatekeeperSwitch = gatekeeper.gatekeeperSwitch
        return gatekeeperSwitch != null && gatekeeperSwitch.heartbeat == true
    }

    /**
     * 从服务器刷新控制信息
     */
    fun refreshFromServer(runnable: () -> Unit) {
        // The server identifies the app by platform, package name and signing signature.
        val body = JSONObject()
        body.safePut("platform", "android")
        body.safePut("package_name", TapTapSdkInner.requireApplicationContext().packageName)
        body.safePut(
            "package_sign", PackageSigner.getSignature(
                TapTapSdkInner.requireApplicationContext()
            )
        )
        // The request runs asynchronously, so refreshFromServer returns before the configuration
        // changes and the callback runs later inside this coroutine.
        TapTapKit.getTapApplicationScope().launch {
            val request = httpClient.post("sdk-core/v1/gatekeeper")
                .setBody(body)
            HttpExecutor.execute(HttpCall(
                request,
                ResponseParser<TapGatekeeper> { data: JsonElement? ->
                    try {
                        data?.let {
                            TapJson.json.decodeFromJsonElement<TapGatekeeper>(it)
                        }
                    } catch (e: Exception) {
                        TapLog.error("TapJson", throwable = e)
                        null
                    }
                },
                ErrorParser(request.url)
            ))
                .onSuccess { response ->
                    val check = response.check
                    // A failed package check is only logged; the returned configuration is still
                    // applied and saved.
                    if (check == null || check.packageName != true) {
                        Log.e(
                            "TapTapSdk",
                            TapLog.format(
                                "\n" + "Initial registration verification error, " +
                                        "please check the client id、client token or application package name and signature\n"
                            )
                        )
                    }
                    setGatekeeper(response)
                    saveGatekeeper()
                    TapLog.info(
                        "TapTapSdk",
                        "Refreshes the startup status of the module based on the server configuration\n${getGatekeeper()}"
                    )
                    runnable.invoke()
                }.onFailure {
                    // Only an ApiError with code invalid_client replaces the configuration, here
                    // with a no-argument TapGatekeeper. Other failures keep the current one and
                    // skip the callback.
                    if (it is ApiError) {
                        if (it.error.code.equals("invalid_client")) {
                            setGatekeeper(TapGatekeeper())
                            saveGatekeeper()
                            TapLog.warn(
                                "TapTapSdk", "Refreshes the startup status of the " +
                                        "module based on the server error[${it.error.description}]\n${getGatekeeper()}"
                            )
                            runnable.invoke()
                        }
                    }
                }
        }
    }

    /**
     * Keeps the listener and refreshes from the server; the listener runs after each update.
     */
    fun setOnUpdateListener(listener: () -> Unit) {
        // The callback invokes onUpdate by reference, so replacing the listener before the
        // response arrives makes the new one run.
        onUpdate = listener
        refreshFromServer { onUpdate?.invoke() }
    }

    /**
     * Changes only the in-memory value; saveGatekeeper must follow for the change to survive a
     * restart.
     */
    fun setGatekeeper(gatekeeper: TapGatekeeper) {
        this.gatekeeper = gatekeeper
    }

}

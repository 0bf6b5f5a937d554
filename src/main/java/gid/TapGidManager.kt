/*
 * Obtains a device GID for the chosen region and shares it with the callbacks registered in
 * TapGidService. initialize runs once: it stores the options, then initGidCache publishes any
 * cached GID with state 1, and queryAdid asks for an OAID or GAID. That answer goes to ThemisLite,
 * whose ThemisCallback decodes the returned data and hands it to postThemisMetadata.
 * postThemisMetadata posts it from a coroutine and, when the response carries a non-empty id,
 * updates gid, the cache and the callbacks with state 2. regionType, gid and startTime are shared
 * across these steps, and regionType must be set before the HTTP client is first built.
 */
package gid

import adid.AdidProvider
import android.content.Context
import call.HttpCall
import com.taptap.sdk.gid.internal.TapGidService
import com.taptap.sdk.gid.internal.bean.TapGid
import com.taptap.sdk.gid.internal.bean.TapThemisData
import com.taptap.sdk.kit.TapTapSdkBaseOptions
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.themis.lite.ThemisLite
import http.HttpClient
import json.TapJson
import log.TapLog
import stat.TapStat
import tapsdk.response.ErrorParser
import tapsdk.response.ResponseParser
import themis.ThemisListener
import kotlinx.coroutines.launch
import network.HttpExecutor
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * GID 管理类
 */
internal object TapGidManager {

    // 0 使用 .cn 域名与 OAID，1 使用 .com 域名与 GAID
    private var regionType = 0

    /**
     * Guards initialize so only the first call stores options and starts the lookup; later calls
     * return at once, even with different options.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Set in initialize before initGidCache reads the deprecated cache; reading it before that
     * throws, because it is lateinit.
     */
    private lateinit var appContext: Context

    private var clientId = ""

    private var clientToken = ""

    /**
     * Written by initGidCache and by the coroutine in postThemisMetadata; volatile so readers on
     * other threads see the newest value. It stays null until a cache or server result arrives.
     */
    @Volatile
    var gid: String? = null

    /**
     * Built on the first post, so the host uses whatever regionType holds at that moment; changing
     * the region later never reaches this client.
     */
    private val client by lazy {
        HttpClient
            .newBuilder(
                "TapSDKCore",
                "4.3.10"
            )
            .host(resolveHost())
            .build()
    }

    /**
     * Baseline for the cost figures in the logs; initialize resets it, so the costs measure time
     * since initialization.
     */
    private var startTime = System.currentTimeMillis()

    /**
     * The development branch and the release branch each pick their .com host for regionType 1 and
     * their .cn host for every other value.
     */
    private fun resolveHost(): String {
        return if(TapTapKit.isRND()){
            when(regionType) {
                1 -> "gid.api.xdrnd.com"
                else -> "gid.api.xdrnd.cn"
            }
        } else {
            when(regionType) {
                1 -> "gid.tapapis.com"
                else -> "gid.tapapis.cn"
            }
        }
    }

    /**
     * Host handed to ThemisLite; unlike resolveHost, it ignores the development flag.
     */
    private fun resolveDataHost() : String {
        return if(regionType == 1) {
            "gid-data.tapapis.com"
        } else {
            "gid-data.tapapis.cn"
        }
    }

    /**
     * Prefers the per-region cache. If that is empty, it migrates the deprecated cache by clearing
     * it and saving it under the current region, so the migration happens only once. A hit on
     * either cache sets gid and notifies with state 1; with no cache, gid is unchanged and no
     * callback fires.
     */
    private fun initGidCache() {
        val currentGid = TapGidCache.cachedGid(regionType)
        if (!currentGid.isNullOrEmpty()) {
            TapLog.debug("TapTapGid","find cache: $currentGid")
            TapStat.track("find_cache", mapOf("cache" to currentGid))
            this.gid = currentGid
            notifyUpdateCallbacks(1, currentGid)
        } else {
            val deprecatedGid = TapGidCache.deprecatedGid(appContext)  // 读取已废弃的 GID 缓存
            if (!deprecatedGid.isNullOrEmpty()) {
                TapGidCache.clearDeprecated(appContext)
                TapGidCache.saveGid(regionType, deprecatedGid)  // 补齐分区缓存
                TapLog.debug("TapTapGid", "find deprecatedCache: $deprecatedGid")
                TapStat.track("find_deprecated_cache", mapOf("deprecated_cache" to deprecatedGid))
                this.gid = deprecatedGid
                notifyUpdateCallbacks(1, deprecatedGid)
            }
        }
        TapStat.track("init_gid_cache",mapOf("currentGid" to currentGid))
        TapLog.debug("TapTapGid", "initGidCache currentGid: ${this.gid}, cost: ${System.currentTimeMillis() - startTime}ms")
    }

    /**
     * Returns true for strings made only of zeros and dashes, such as
     * 00000000-0000-0000-0000-000000000000, which callers treat as no ID. null gives false; an
     * empty string also matches, but callers reject empty values first.
     */
    private fun isZeroAdid(input: String?): Boolean {
        return try {
            input?.matches(Regex("^[0\\-]*$")) ?: false
        } catch (e: Exception) {
            TapLog.error("TapTapGid", throwable = e)
            false
        }
    }

    /**
     * stateCode 1 marks a GID taken from the cache and 2 a GID returned by the server.
     */
    private fun notifyUpdateCallbacks(stateCode: Int, gid: String?) {
        TapLog.debug("TapTapGid","notifyUpdateCallbacks gid = $gid")
        TapGidService.gidCallbacks.forEach {
            it.onGidUpdate(stateCode, gid)
        }
    }

    /**
     * Both providers answer through callbacks, so the Themis query starts only once the ID is
     * known. The ID gets an O: or G: prefix depending on its source, and a missing or all-zero ID
     * becomes null. An unknown regionType only logs and tracks, so no GID request follows.
     */
    private fun queryAdid() {
        TapLog.debug("TapTapGid", "startQueryADID")
        when (regionType) {
            0 -> {
                AdidProvider.queryOaid { oaid ->
                    val currentADID = if (oaid.isNullOrEmpty() || isZeroAdid(oaid)) null else "O:$oaid"
                    TapLog.debug("TapTapGid", "queryOAID: $currentADID, cost: ${System.currentTimeMillis() - startTime}ms")
                    TapStat.track("query_oaid", mapOf("oaid" to currentADID))
                    startQueryThemisData(currentADID)
                }
            }
            1 -> {
                AdidProvider.queryGaid { adInfo ->
                    val gaid = adInfo?.id
                    val currentADID = if (gaid.isNullOrEmpty() || isZeroAdid(gaid)) null else "G:$gaid"
                    TapLog.debug("TapTapGid", "queryGAID: $adInfo, cost: ${System.currentTimeMillis() - startTime}ms")
                    TapStat.track("query_gaid", mapOf("gaid" to currentADID))
                    startQueryThemisData(currentADID)
                }
            }
            else -> {
                TapLog.debug("TapTapGid", "Wrong configuration [regionType], please check whether the initialization parameter regionType is correct")
                TapStat.track("query_adid_wrong", mapOf("message" to "Wrong configuration RegionType[$regionType]"))
            }
        }
    }

    /**
     * Only the one-ID data drives the flow; the OAID callback just logs.
     */
    private class ThemisCallback : ThemisListener {

        override fun onThemisOaid(oaid: String?) {
            TapLog.debug("TapTapGid", "ThemisRemote getThemisOAID: $oaid")
        }

        override fun onThemisOneIdData(oneId: String?) {
            TapLog.debug("TapTapGid","ThemisRemote getThemisOneIDData: $oneId, cost: ${System.currentTimeMillis() - startTime}ms")
            // A null result ends the flow here. An empty or undecodable string passes null on, and
            // postThemisMetadata then drops it.
            if (oneId == null) return
            var tapThemisData: TapThemisData? = null
            if (oneId.isNotEmpty()) {
                try {
                    tapThemisData = TapJson.json.decodeFromString<TapThemisData>(oneId)
                } catch (e: Exception) {
                    TapLog.warn("TapJson", throwable = e)
                }
            }
            postThemisMetadata(tapThemisData)
        }
    }

    /**
     * Skips the request when there is no metadata. The response element is decoded into TapGid; a
     * decode error is logged and yields null.
     */
    private fun postThemisMetadata(tapThemisData: TapThemisData?) {
        if (tapThemisData?.data.isNullOrEmpty()) return
        val params = JSONObject()
        params.put("platform", "android")
        params.put("metadata", tapThemisData?.data)
        TapTapKit.getTapApplicationScope().launch {
            val request = client.post("device/v1/query")
                .setBody(params)

            val result = HttpExecutor.execute(HttpCall(
                request,
                ResponseParser { element ->
                    var tapGid: TapGid? = null
                    if (element != null) {
                        try {
                            tapGid = TapJson.json.decodeFromJsonElement<TapGid?>(element)
                        } catch (e: Exception) {
                            TapLog.warn("TapJson", throwable = e)
                        }
                    }
                    tapGid
                },
                ErrorParser(request.url)
            ))

            result.onSuccess { response ->
                TapLog.debug("TapTapGid", "queryGid onSuccess, response = $response, cost: ${System.currentTimeMillis() - startTime}ms")
                val newGid = response.id
                TapStat.track("http_successful", mapOf("data" to response.toString(), "id" to newGid))
                // An empty or missing id leaves the current gid and the cache untouched and fires
                // no callback.
                if (!newGid.isNullOrEmpty()) {
                    gid = newGid
                    TapGidCache.saveGid(regionType, newGid)
                    notifyUpdateCallbacks(2, newGid)
                }
                TapLog.debug("TapTapGid","queryGid onSuccess, newGid = $newGid, cost: ${System.currentTimeMillis() - startTime}ms")
            }

            // Failures are only logged and tracked; nothing here retries the request.
            result.onFailure { responseError ->
                TapLog.debug("TapTapGid","queryGid onError, responseError = $responseError")
                TapStat.track("http_failure", mapOf("throwable" to responseError.message.toString()))
            }
        }
    }

    /**
     * Sends the ADID and the current gid, which may be the cached one, and uses empty strings when
     * either is null. The two flags are true for region 0 and region 1 respectively.
     */
    private fun startQueryThemisData(currentADID: String?) {
        TapLog.debug("TapTapGid","startQueryThemisData currentADID: $currentADID")
        ThemisLite.InitThemis(
            resolveDataHost(),
            ThemisCallback(),
            5000,
            currentADID ?: "",
            gid ?: "",
            regionType == 0,
            regionType == 1,
        )
    }

    /**
     * Order matters: appContext and regionType must be assigned before initGidCache and queryAdid
     * read them, and startTime is reset first so the later cost logs start from here.
     */
    fun initialize(context: Context, baseOptions: TapTapSdkBaseOptions) {
        if (!initialized.compareAndSet(false, true)) return
        TapLog.debug("TapTapGid", "initialize start")
        TapStat.track(
            "initialize", mapOf(
                "clientId" to baseOptions.clientId,
                "clientToken" to baseOptions.clientToken,
                "regionType" to baseOptions.regionType.toString(),
                "preferredLanguage" to baseOptions.preferredLanguage
            )
        )
        startTime = System.currentTimeMillis()
        appContext = context.applicationContext
        clientId = baseOptions.clientId
        clientToken = baseOptions.clientToken
        regionType = baseOptions.regionType
        initGidCache()
        queryAdid()
        TapLog.debug("TapTapGid", "initialize end, cost: ${System.currentTimeMillis() - startTime}ms")
    }
}

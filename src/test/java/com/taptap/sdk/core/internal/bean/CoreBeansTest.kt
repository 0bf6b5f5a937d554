/*
 * Checks that the core, gid and HTTP envelope beans map to and from JSON through the shared
 * TapJson instance. It covers renamed keys, unknown keys that are skipped, and defaults that
 * encoding leaves out and decoding fills back in. It also covers required keys that make decoding
 * throw, and a generic response envelope whose data type comes from the serializer passed in. Most
 * tests decode literal JSON, assert on fields, then encode and decode again to compare whole
 * objects.
 */
package com.taptap.sdk.core.internal.bean

import com.taptap.sdk.gid.internal.bean.TapGid
import com.taptap.sdk.gid.internal.bean.TapThemisData
import com.taptap.sdk.kit.internal.bean.TapHttpResponse
import com.taptap.sdk.kit.internal.bean.TapHttpResponseError
import json.TapJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreBeansTest {
    private val json = TapJson.json

    @Test
    fun gatekeeperRoundTripsAndEmptyOneEncodesNothing() {
        // The extra "unknown" key must be skipped without error, while "package" and "switch" land
        // in packageName and gatekeeperSwitch.
        val gatekeeper = json.decodeFromString<TapGatekeeper>(
            """{"check":{"package":true},"switch":{"auto_event":false},"unknown":[1],
            "urls":{"achievement_my_list_url":{"webview":"w"}}}"""
        )
        assertEquals(true, gatekeeper.check.packageName)
        assertEquals(false, gatekeeper.gatekeeperSwitch.autoEvent)
        // Only the webview url is given for this entry, so browserUrl keeps its default.
        assertEquals("", gatekeeper.urls.achievementMyListUrl.browserUrl)
        assertEquals(gatekeeper, json.decodeFromString<TapGatekeeper>(json.encodeToString(gatekeeper)))
        // A default instance writes no keys at all, and the next line shows that decoding "{}"
        // gives back an equal instance.
        assertEquals("{}", json.encodeToString(TapGatekeeper()))
        assertEquals(TapGatekeeper(), json.decodeFromString<TapGatekeeper>("{}"))
    }

    @Test
    fun playDurationLeavesOutDefaultsAndRestoresThem() {
        val fresh = TapPlayGameDurationBean()
        assertEquals("{}", json.encodeToString(fresh))
        // deviceDuration defaults to -1; encoding a fresh bean leaves it out, and decoding an
        // empty object restores it.
        assertEquals(-1L, json.decodeFromString<TapPlayGameDurationBean>("{}").deviceDuration)
        val bean = TapPlayGameDurationBean(5, arrayListOf(TapUserDurationBean("u", 7)))
        val decoded = json.decodeFromString<TapPlayGameDurationBean>(json.encodeToString(bean))
        assertEquals(bean, decoded)
        assertEquals(7L, decoded.userDuration.single().duration)
    }

    @Test
    fun gidNeedsItsIdAndThemisDataIsOptional() {
        assertEquals("g1", json.decodeFromString<TapGid>("""{"id":"g1"}""").id)
        // id has no default, so an object without it makes decoding throw, while every
        // TapThemisData field may be missing.
        assertThrows(SerializationException::class.java) { json.decodeFromString<TapGid>("{}") }
        val themis = json.decodeFromString<TapThemisData>("""{"data":"abc","code":0,"length":3}""")
        assertEquals("abc", themis.data)
        assertNull(json.decodeFromString<TapThemisData>("{}").data)
    }

    @Test
    fun responseEnvelopeCarriesDataOrError() {
        // The envelope's generated serializer takes the data serializer as its argument, so here
        // data is read as TapGid.
        val okSerializer = TapHttpResponse.`$serializer`<TapGid>(serializer<TapGid>())
        val ok = json.decodeFromString(okSerializer, """{"success":true,"now":100,"data":{"id":"g"}}""") as TapHttpResponse
        assertEquals(true, ok.success)
        assertEquals(100, ok.now)
        assertEquals("g", (ok.data as TapGid).id)
        // A failed call carries an error object in data, so the body is parsed to a JSON tree
        // first and only its data node is decoded as TapHttpResponseError, with error_description
        // mapped to errorDescription.
        val body = json.parseToJsonElement(
            """{"success":false,"data":{"code":400,"error":"invalid_client","error_description":"bad"}}"""
        ).jsonObject
        val error = json.decodeFromJsonElement<TapHttpResponseError>(body["data"]!!)
        assertEquals("invalid_client", error.error)
        assertEquals("bad", error.errorDescription)
    }
}

/*
 * Checks how the compliance beans map to and from JSON through the shared TapJson.json instance:
 * snake_case keys, unknown keys ignored, missing fields filled from defaults, default-valued
 * fields left out on encode, and decoding the encoded text giving back an equal object.
 */
package com.taptap.sdk.compilance.bean

import com.taptap.sdk.compilance.bean.request.HeartbeatRequestParams
import com.taptap.sdk.compilance.bean.request.IdentityVerifyRequestParams
import com.taptap.sdk.compilance.bean.request.UpgradeTokenRequestParams
import json.TapJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComplianceBeansTest {
    private val json = TapJson.json

    @Test
    fun userAntiConfigRoundTripsAndRestoresDefaults() {
        // The input holds an unknown key, extra, a null content_rating_check and text entries with
        // fields missing, to exercise lenient decoding and the defaults.
        val text = """{"real_name":{"age_limit":8,"is_adult":false},"extra":1,
            "anti_addiction":{"policy_active":"time_range","policy_heartbeat_interval":60},
            "content_rating_check":null,
            "local":{"time_range":{"time_start":"20:00","time_end":"21:00",
              "text":{"allow":{"title":"ok"},"reject":{"description":"no"}},"holidays":["2026-12-19"]}}}"""
        val config = json.decodeFromString<UserAntiConfig>(text)
        assertEquals(8, config.realNameState.ageLimit)
        assertEquals(false, config.realNameState.adult)
        assertEquals(60, config.antiPolicy.policyHeartbeatInterval)
        // A null content_rating_check decodes to a null ageCheckResult.
        assertNull(config.ageCheckResult)
        val range = config.local.timeRange
        assertEquals("21:00", range.timeEnd)
        // allow had only a title, so its description takes the empty default.
        assertEquals("", range.text.allow.description)
        assertEquals(listOf("2026-12-19"), range.holidays)
        val encoded = json.encodeToString(config)
        // is_adult=false and the empty description equal their defaults and are left out.
        assertEquals(false, encoded.contains("is_adult") || encoded.contains("\"description\":\"\""))
        // The round trip gives an equal config even though defaults were dropped, because decoding
        // fills them back in.
        assertEquals(config, json.decodeFromString<UserAntiConfig>(encoded))
        // local is null when the key is absent.
        assertNull(json.decodeFromString<UserAntiConfig>("{}").local)
    }

    @Test
    fun realNameConfigKeepsPromptsAndDefaultsMissingTexts() {
        val config = json.decodeFromString<RealNameConfig>(
            """{"manual_auth_enable":true,"real_name_text":{"taptap_auth":{"title":"T",
            "description":"<b>d</b>","negative_button":"no","positive_button":"yes"},"auth_waiting":{"title":"W"}}}"""
        )
        assertEquals(true, config.manualAuthEnable)
        // Prompt's four arguments follow title, description, negative_button and positive_button;
        // the markup in description is kept as given.
        assertEquals(Prompt("T", "<b>d</b>", "no", "yes"), config.realNameText.tapAuth)
        // auth_waiting had only a title, so its positive button text is empty; manual_auth was
        // absent, so manualAuth is null.
        assertEquals("", config.realNameText.authWaiting.positiveButtonText)
        assertNull(config.realNameText.manualAuth)
        assertEquals(config, json.decodeFromString<RealNameConfig>(json.encodeToString(config)))
        // Both fields null encode to an empty object, so null fields are left out as well.
        assertEquals("{}", json.encodeToString(RealNameConfig(null, null)))
    }

    @Test
    fun verifyStatesAndPlayResultsDecodeWithDefaults() {
        val state = json.decodeFromString<IdentityVerifyState>("""{"status":"pass","anti_addiction_token":"t1"}""")
        // Equality with the two-argument constructor shows that every other field takes its
        // default, such as the null ageLimit.
        assertEquals(IdentityVerifyState("pass", "t1"), state)
        assertNull(state.ageLimit)
        val play = json.decodeFromString<CheckPlayResult>("""{"remain_time":30,"title":"t"}""")
        assertEquals(30, play.remainTime)
        // Encoding and decoding again gives an equal result.
        assertEquals(play, json.decodeFromString<CheckPlayResult>(json.encodeToString(play)))
    }

    @Test
    fun requestParamsEncodeTheirKeys() {
        // Each request encodes to exactly its own keys; the two-field request keeps constructor
        // order, name then idcard.
        assertEquals("""{"session_id":"s"}""", json.encodeToString(HeartbeatRequestParams("s")))
        assertEquals("""{"name":"n","idcard":"i"}""", json.encodeToString(IdentityVerifyRequestParams("n", "i")))
        assertEquals("""{"anti_addiction_token_v1":"v1"}""", json.encodeToString(UpgradeTokenRequestParams("v1")))
    }
}

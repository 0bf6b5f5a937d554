/*
 * Checks how the login beans cross the boundaries they use. AccessToken goes through JSON and
 * Parcel, Profile through JSON with required ids, and LoginResponse is read from a sign-in result
 * Bundle. The cloud-game messages go through their generated serializers. The Bundle test changes
 * one shared bundle step by step, so each later assertion depends on the extras put in before it.
 */
package com.taptap.sdk.login.internal.bean

import android.os.Bundle
import android.os.Parcel
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.internal.handlers.cloud.CloudConfig
import com.taptap.sdk.login.internal.handlers.cloud.CloudGameInitializeFinish
import com.taptap.sdk.login.internal.handlers.cloud.CloudGameReceiptData
import com.taptap.sdk.login.internal.handlers.cloud.CloudLoginMessage
import json.TapJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.decodeFromJsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginBeansTest {
    private val json = TapJson.json
    private val token = AccessToken("kid1", "key1", setOf("public_profile"))

    @Test
    fun accessTokenTravelsAsJsonAndParcel() {
        // The JSON keys are kid, mac_key and scope, and the unknown "x" is skipped.
        assertEquals(token, json.decodeFromString<AccessToken>("""{"kid":"kid1","mac_key":"key1","scope":["public_profile"],"x":0}"""))
        assertEquals(token, json.decodeFromString<AccessToken>(json.encodeToString(token)))
        val parcel = Parcel.obtain()
        token.writeToParcel(parcel, 0)
        // The parcel must be read from where writing began, so the position is reset before
        // CREATOR reads it back.
        parcel.setDataPosition(0)
        assertEquals(token, AccessToken.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun profileNeedsOpenidAndUnionid() {
        // name may be an explicit null, and decoding from a parsed element must work like decoding
        // from text.
        val profile = json.decodeFromJsonElement<Profile>(json.parseToJsonElement("""{"openid":"o","unionid":"u","name":null}"""))
        assertEquals("o", profile.openId)
        assertNull(profile.name)
        assertEquals(profile, json.decodeFromString<Profile>(json.encodeToString(profile)))
        // unionid is missing here, so decoding throws.
        assertThrows(SerializationException::class.java) { json.decodeFromString<Profile>("""{"openid":"o"}""") }
    }

    @Test
    fun loginResponseReadsTheSignInBundle() {
        // A bundle without any response extras gives no response at all.
        assertNull(LoginResponse.fromBundle(Bundle()))
        val bundle = Bundle().apply {
            putString("com.taptap.sdk.response.state", "s")
            putString("com.taptap.sdk.response.code", "c")
            // An empty token string is not used, so the token comes from the parcelable extra.
            putString("com.taptap.sdk.response.token", "")
            putParcelable("com.taptap.sdk.response.token.parcel", token)
        }
        val response = LoginResponse.fromBundle(bundle)!!
        assertEquals(LoginResponse(id = "s", token = token, code = "c"), response)
        // A JSON token string wins over the parcelable token, even though it carries only kid.
        bundle.putString("com.taptap.sdk.response.token", """{"kid":"json"}""")
        bundle.putBoolean("com.taptap.sdk.response.cancel", true)
        val fromJson = LoginResponse.fromBundle(bundle)!!
        assertEquals("json", fromJson.token?.kid)
        assertEquals(true, fromJson.cancel)
        // Malformed token JSON does not throw; fromBundle falls back to the parcelable token.
        bundle.putString("com.taptap.sdk.response.token", "{bad")
        assertEquals(token, LoginResponse.fromBundle(bundle)!!.token)
    }

    @Test
    fun cloudMessagesRoundTripAndRequireTheirKeys() {
        val config = CloudConfig("pkg", "info", CloudConfig.CPGNData(arrayOf("1", "2")))
        val text = json.encodeToString(CloudConfig.`$serializer`.INSTANCE, config)
        assertEquals(config.toString(), json.decodeFromString(CloudConfig.`$serializer`.INSTANCE, text).toString())
        assertThrows(SerializationException::class.java) {
            // The CPGN data key is missing, so decoding throws instead of filling a default.
            json.decodeFromString(CloudConfig.`$serializer`.INSTANCE, """{"package_name":"p","sdk_info":"i"}""")
        }
        val message = CloudLoginMessage("login", "m1", CloudLoginMessage.Data("c", arrayOf("basic_info"), "st", "4.3.10", true, "i", "code", null, "S256"))
        val messageText = json.encodeToString(CloudLoginMessage.`$serializer`.INSTANCE, message)
        assertEquals(message.toString(), json.decodeFromString(CloudLoginMessage.`$serializer`.INSTANCE, messageText).toString())
        // The "CGPN" key lands in cgpn, and its "login" value in version.
        val finish = json.decodeFromString(CloudGameInitializeFinish.`$serializer`.INSTANCE, """{"CGPN":{"login":"2"}}""") as CloudGameInitializeFinish
        assertEquals("2", finish.cgpn.version)
        // An empty receipt decodes with success false, and encoding it again writes no keys.
        val receipt: CloudGameReceiptData = json.decodeFromString(CloudGameReceiptData.`$serializer`.INSTANCE, "{}")
        assertEquals(false, receipt.success)
        assertEquals("{}", json.encodeToString(CloudGameReceiptData.`$serializer`.INSTANCE, receipt))
    }
}

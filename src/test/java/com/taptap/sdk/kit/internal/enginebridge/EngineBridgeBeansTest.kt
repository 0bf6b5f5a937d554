/*
 * Checks that a bridge Command decodes from JSON that lacks fields or has extra ones, and that
 * EngineBridgeResult encodes with a fixed key order and decodes back, even from an empty object.
 */
package com.taptap.sdk.kit.internal.enginebridge

import com.taptap.sdk.kit.internal.enginebridge.command.Command
import json.TapJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Test

class EngineBridgeBeansTest {
    private val json = TapJson.json

    @Test
    fun commandDecodesPartlyAndResultRoundTrips() {
        // Only service is given, so the two other fields become empty strings and "x" is ignored.
        assertEquals(Command("TapTapLogin", "", ""), json.decodeFromString<Command>("""{"service":"TapTapLogin","x":1}"""))
        val result = EngineBridgeResult(1, null, listOf("a"))
        val text = json.encodeToString(result)
        // The expected text fixes the key order and shows a null message written out rather than
        // left out.
        assertEquals("""{"code":1,"message":null,"content":["a"]}""", text)
        assertEquals(result, json.decodeFromString<EngineBridgeResult<List<String>>>(text))
        assertEquals(EngineBridgeResult<String>(), json.decodeFromString<EngineBridgeResult<String>>("{}"))
    }
}

/*
 * Checks the openlog storage bean and the core event bean in three ways: JSON, Java serialization
 * and their ordering. Equality and hashing are also checked on the copies, so that restored values
 * match the originals in sets. The private javaRoundTrip helper serializes a value to bytes and
 * reads a fresh object back for each Java serialization check.
 */
package com.taptap.sdk.openlog.internal.log

import com.taptap.sdk.core.internal.event.TapEventBean
import com.taptap.sdk.openlog.internal.bean.TapLog
import com.taptap.sdk.openlog.internal.bean.TapLogContent
import json.TapJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class OpenlogBeansTest {
    private val json = TapJson.json

    /**
     * The object stream is closed by use before toByteArray is read, which flushes its buffered
     * data into the byte stream so the reader gets the whole object.
     */
    private fun <T> javaRoundTrip(value: T): T {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }
        @Suppress("UNCHECKED_CAST")
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as T
    }

    @Test
    fun storedLogRoundTripsAndNeedsItsTime() {
        val bean = TapLogStoreBean("open", 10L, "u1", TapLog(5, listOf(TapLogContent("k", null), TapLogContent("", "v"))))
        val text = json.encodeToString(bean)
        val decoded = json.decodeFromString<TapLogStoreBean>(text)
        assertEquals(bean.log, decoded.log)
        // Set membership of the decoded copy checks that hashCode agrees with equals across a JSON
        // round trip.
        assertTrue(decoded in hashSetOf(bean))
        assertEquals(bean.log, javaRoundTrip(bean).log)
        // An empty key is the default and is left out; a missing content is an empty list.
        assertTrue(!text.contains("\"key\":\"\""))
        assertEquals(emptyList<TapLogContent>(), json.decodeFromString<TapLogStoreBean>(
            """{"action":"a","timeMillis":1,"uuid":"u","log":{"time":1}}""").log.content)
        assertThrows(SerializationException::class.java) {
            // A log without time makes decoding throw: time is required, while a missing content
            // only becomes an empty list.
            json.decodeFromString<TapLogStoreBean>("""{"action":"a","timeMillis":1,"uuid":"u","log":{"content":[]}}""")
        }
    }

    @Test
    fun eventBeanKeepsUuidAndTimeThroughJavaSerialization() {
        val event = TapEventBean("custom", "#start", JSONObject().put("level", 3))
        val restored = javaRoundTrip(event)
        // The restored event equals the original and keeps its uuid and time instead of taking new
        // ones.
        assertEquals(event, restored)
        assertTrue(restored in hashSetOf(event))
        assertEquals(event.eventUUID, restored.eventUUID)
        assertEquals(event.timeMillis, restored.timeMillis)
        assertEquals(3, restored.properties.getInt("level"))
    }

    @Test
    fun beansOrderByTime() {
        val early = TapLogStoreBean("a", 1L, "x", TapLog(1, emptyList()))
        val late = TapLogStoreBean("a", 2L, "y", TapLog(1, emptyList()))
        // Sorting puts the bean with timeMillis 1 before the one with 2, whatever the list order.
        assertEquals(listOf(early, late), listOf(late, early).sorted())
        val first = TapEventBean("t", "n", null)
        // The two events are built apart in time, and the pause keeps their times from falling in
        // the same millisecond so the second compares greater.
        Thread.sleep(2)
        val second = TapEventBean("t", "n", null)
        assertTrue(second > first)
    }
}

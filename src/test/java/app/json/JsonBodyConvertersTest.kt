/*
 * Round-trips values through the JSON request and response body converters on a Moshi Map adapter.
 * It checks that the response converter skips a UTF-8 byte order mark, and that it rejects content
 * after the first value and still closes the body.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonBodyConvertersTest {

    /**
     * An untyped Map adapter reads numbers back as Double, so 12.5 compares equal after the round
     * trip.
     */
    private val adapter = Moshi.Builder().build().adapter(Map::class.java)
    private val json = "application/json".toMediaType()

    @Test
    fun requestBodyIsJsonAndResponseReadsItBack() {
        val body = JsonRequestBodyConverter(adapter).convert(mapOf("amount" to 12.5)) as okhttp3.RequestBody
        // The request body names UTF-8 as its charset.
        assertEquals("application/json; charset=UTF-8", body.contentType().toString())
        val sink = Buffer()
        body.writeTo(sink)
        val text = sink.readUtf8()
        assertEquals("""{"amount":12.5}""", text)

        val read = JsonResponseBodyConverter(adapter).convert(text.toResponseBody(json))
        assertEquals(mapOf("amount" to 12.5), read)
    }

    @Test
    fun leadingByteOrderMarkIsSkipped() {
        // The bytes EF BB BF are the UTF-8 byte order mark, placed before a plain object.
        val bytes = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()) + """{"a":"b"}""".toByteArray()
        val read = JsonResponseBodyConverter(adapter).convert(bytes.toResponseBody(json))
        assertEquals(mapOf("a" to "b"), read)
    }

    @Test
    fun contentAfterTheDocumentIsRejectedAndTheBodyClosed() {
        var closed = false
        // Wraps the source only to record whether the converter closes it.
        val source = object : ForwardingSource(Buffer().writeUtf8("""{"a":1} {"b":2}""")) {
            override fun close() {
                closed = true
            }
        }
        // A length of -1 means unknown, so the body is read from the source alone.
        val body = okhttp3.ResponseBody.create(json, -1L, source.buffer())
        // Reads one value from a lenient reader, which lets the second document show up as a token.
        val oneValue = object : JsonAdapter<Any?>() {
            override fun fromJson(reader: JsonReader): Any? {
                reader.isLenient = true
                return reader.readJsonValue()
            }

            override fun toJson(writer: JsonWriter, value: Any?) = Unit
        }
        try {
            JsonResponseBodyConverter(oneValue).convert(body)
            throw AssertionError("trailing content was accepted")
        } catch (expected: JsonDataException) {
            // This message comes from the converter's check, after reading one value, that the
            // document has ended.
            assertEquals("JSON document was not fully consumed.", expected.message)
        }
        // The body was closed even though convert threw.
        assertTrue(closed)
    }
}

/*
 * Converts RefreshTokenResponse to and from JSON with Moshi. Reading walks the object's names
 * against a one-entry option table and hands the value to a String adapter obtained from the given
 * Moshi instance. The model is built only after the object is closed. Writing emits exactly one
 * "token" member.
 */
package tormevan.core.data.user

import com.squareup.moshi.Moshi as ArgumentDecoder
import com.squareup.moshi.JsonAdapter as JsonCodec
import com.squareup.moshi.JsonReader as JsonInput
import com.squareup.moshi.JsonWriter as JsonOutput

import com.squareup.moshi.`internal`.Util as JsonErrors

import com.squareup.moshi.JsonReader.Options as NameOptions

class RefreshTokenResponseJsonAdapter(moshi: ArgumentDecoder) :
    JsonCodec<RefreshTokenResponse>() {
    private val options: NameOptions = NameOptions.of("token")
    private val stringAdapter: JsonCodec<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonInput): RefreshTokenResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "token" and -1 for any other name, whose name and value are
            // both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails right away; if "token" appears twice, the last value
                // wins.
                0 -> token = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("token", "token", reader)
            }
        }
        reader.endObject()
        // A missing "token" raises a missing-property error here rather than yielding a null
        // field.
        return RefreshTokenResponse(
            token = token ?: throw JsonErrors.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonOutput, value: RefreshTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * 42 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')')
    }
}

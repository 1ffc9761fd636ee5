/*
 * Turns a JSON object with one string member, type, into RideHistoryListArgs and back; the type
 * must be present and not null, and any other member is read past and dropped.
 */
package tormevan.app.ui.screens.ridehistorylist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/** Moshi's adapter for RideHistoryListArgs, as its code generator writes one: the type is required. */
class RideHistoryListArgsJsonAdapter(moshi: Moshi) : JsonAdapter<RideHistoryListArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(RideHistoryListArgs)"

    /**
     * Reads members in any order and keeps the last type seen. A type given as JSON null throws at
     * once; an object without a type throws only once it has been read to its end.
     */
    override fun fromJson(reader: JsonReader): RideHistoryListArgs {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                else -> {
                    // selectName leaves an unmatched name unread, so it must be skipped here
                    // before its value can be.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RideHistoryListArgs(type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RideHistoryListArgs?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}

/*
 * Converts RideHistoryDetailsArgs to and from a JSON object, handing each field to Moshi's adapter
 * for Int or String. fromJson loops over the object's keys, rejects an explicit null for either
 * field as soon as it is read and a missing field after the object closes. toJson writes rideId,
 * then type, through the same adapters.
 */
package tormevan.app.ui.screens.ridehistorydetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/** Moshi's adapter for RideHistoryDetailsArgs, as its code generator writes one: both fields are required. */
class RideHistoryDetailsArgsJsonAdapter(moshi: Moshi) : JsonAdapter<RideHistoryDetailsArgs>() {
    /**
     * selectName returns 0 for rideId, 1 for type and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rideId", "type")
    /**
     * Both field adapters are looked up once, at construction, and reused for every read and
     * write.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rideId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(RideHistoryDetailsArgs)"

    override fun fromJson(reader: JsonReader): RideHistoryDetailsArgs {
        var rideId: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for rideId fails here instead of being treated as an absent
                // key.
                0 -> rideId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideId", "rideId", reader)
                // The String adapter returns null for a JSON null, which the elvis turns into an
                // unexpectedNull error naming type.
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails only after the whole object is read. For example,
        // {"rideId":4} gets through the loop and then fails here on type.
        return RideHistoryDetailsArgs(
            rideId ?: throw Util.missingProperty("rideId", "rideId", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RideHistoryDetailsArgs?) {
        // A null value throws NullPointerException before the writer is touched.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rideId")
        intAdapter.toJson(writer, value_.rideId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}

/*
 * Streams ReservationArgs to and from a JSON object token by token. fromJson collects each known
 * key into a nullable local and skips unknown keys. After the object closes it builds the
 * arguments, failing if vehicleId or vehicleCode never appeared; zoneId may be absent or null.
 * toJson writes the three keys in a fixed order.
 */
package tormevan.app.ui.screens.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ReservationArgs as a JSON object; unknown keys are skipped. */
class ReservationArgsJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<ReservationArgs>() {
    /**
     * With these options, selectName returns the key's index from 0 to 2, or -1 for any other key.
     */
    private val options = JsonReader.Options.of("vehicleId", "vehicleCode", "zoneId")

    override fun fromJson(reader: JsonReader): ReservationArgs {
        var vehicleId: Int? = null
        var vehicleCode: String? = null
        var zoneId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vehicleId = reader.nextInt()
                1 -> vehicleCode = reader.nextString()
                // Peeking first lets an explicit null set zoneId to null, since nextInt would
                // throw on a null token.
                2 -> zoneId = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextInt()
                else -> {
                    // skipName and then skipValue drop an unknown key together with its whole
                    // value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationArgs(
            vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
            vehicleCode ?: throw Util.missingProperty("vehicleCode", "vehicleCode", reader),
            zoneId,
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationArgs?) {
        // A null value throws IllegalArgumentException. Callers that need nulls wrap this adapter
        // with nullSafe.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("vehicleId").value(value.vehicleId)
        writer.name("vehicleCode").value(value.vehicleCode)
        // A null zoneId writes a JSON null, or drops the key when the writer does not serialize
        // nulls.
        writer.name("zoneId").value(value.zoneId)
        writer.endObject()
    }
}

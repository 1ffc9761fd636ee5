/*
 * Streams CancelReservationArgs as a one-key JSON object. fromJson takes cancelTimeRTC, skips any
 * other key and fails if that key never appeared. toJson writes the single key and refuses a null
 * value.
 */
package tormevan.app.ui.screens.reservationcancel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes CancelReservationArgs as a JSON object; unknown keys are skipped. */
class CancelReservationArgsJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<CancelReservationArgs>() {
    private val options = JsonReader.Options.of("cancelTimeRTC")

    override fun fromJson(reader: JsonReader): CancelReservationArgs {
        var cancelTimeRTC: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // nextLong accepts a number, or a numeric string, that fits in a long. A fraction
                // or a null throws.
                0 -> cancelTimeRTC = reader.nextLong()
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each match overwrites the local, so the last cancelTimeRTC wins:
        // {"cancelTimeRTC":5,"cancelTimeRTC":9} gives 9.
        return CancelReservationArgs(cancelTimeRTC ?: throw Util.missingProperty("cancelTimeRTC", "cancelTimeRTC", reader))
    }

    override fun toJson(writer: JsonWriter, value: CancelReservationArgs?) {
        // A null value throws IllegalArgumentException before anything is written.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("cancelTimeRTC").value(value.cancelTimeRTC)
        writer.endObject()
    }
}

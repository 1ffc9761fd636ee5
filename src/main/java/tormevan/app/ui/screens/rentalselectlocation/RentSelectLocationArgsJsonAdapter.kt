/*
 * Converts the pickup-or-return flag to and from a one-key JSON object, using readJsonValue to
 * read and jsonValue to write.
 */
package tormevan.app.ui.screens.rentalselectlocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The place picker arguments' JSON form (as Moshi's generated adapters do). */
class RentSelectLocationArgsJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<RentSelectLocationArgs>() {
    override fun fromJson(reader: JsonReader): RentSelectLocationArgs? {
        // A non-object gives null. A missing or non-boolean isPickup throws on the cast.
        val json = reader.readJsonValue() as? Map<*, *> ?: return null
        return RentSelectLocationArgs(json["isPickup"] as Boolean)
    }

    override fun toJson(writer: JsonWriter, value: RentSelectLocationArgs?) {
        // A null value is written as JSON null.
        writer.jsonValue(value?.let { mapOf("isPickup" to it.isPickup) })
    }
}

/*
 * Carries the location dialog's localization key and converts it to and from a one-key JSON
 * object. fromJson reads keys in any order, keeps the last alertKey it sees and skips every other
 * key, then fails if alertKey never appeared. toJson writes that single key.
 */
package tormevan.app.ui.screens.locationmandatory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** The location dialog's text, by its localization key. */
@JsonClass(generateAdapter = true)
data class LocationMandatoryArgs(val alertKey: String)

/** Moshi's adapter for [LocationMandatoryArgs] (found by its @JsonClass). */
class LocationMandatoryArgsJsonAdapter(moshi: Moshi) : JsonAdapter<LocationMandatoryArgs>() {
    private val options = JsonReader.Options.of("alertKey")

    override fun fromJson(reader: JsonReader): LocationMandatoryArgs {
        var alertKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // nextString throws on a JSON null or on an object or array, so alertKey must be a
                // string or a number.
                0 -> alertKey = reader.nextString()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing key fails here with an exception naming alertKey and the reader's path. For
        // example, {} or {"other":1} both fail.
        return LocationMandatoryArgs(alertKey ?: throw Util.missingProperty("alertKey", "alertKey", reader))
    }

    override fun toJson(writer: JsonWriter, value: LocationMandatoryArgs?) {
        // value!! throws on a null value, so a null must be handled before this adapter is
        // reached.
        writer.beginObject().name("alertKey").value(value!!.alertKey).endObject()
    }
}

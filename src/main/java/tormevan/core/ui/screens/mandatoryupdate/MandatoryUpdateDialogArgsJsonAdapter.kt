/*
 * Converts MandatoryUpdateDialogArgs to and from a JSON object with one string field, updateUrl;
 * reading skips every other key and fails when updateUrl never appears.
 */
package tormevan.core.ui.screens.mandatoryupdate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi's adapter for [MandatoryUpdateDialogArgs] (found by its @JsonClass). */
class MandatoryUpdateDialogArgsJsonAdapter(moshi: Moshi) : JsonAdapter<MandatoryUpdateDialogArgs>() {
    /**
     * selectName returns the index in this list, so 0 means "updateUrl" and -1 any other name.
     */
    private val options = JsonReader.Options.of("updateUrl")

    override fun fromJson(reader: JsonReader): MandatoryUpdateDialogArgs {
        var updateUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updateUrl = reader.nextString()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // With no updateUrl key read, updateUrl stays null and the missing-property exception is
        // thrown; for example, {"x":1} fails here.
        return MandatoryUpdateDialogArgs(updateUrl ?: throw Util.missingProperty("updateUrl", "updateUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value: MandatoryUpdateDialogArgs?) {
        writer.beginObject().name("updateUrl").value(value!!.updateUrl).endObject()
    }
}

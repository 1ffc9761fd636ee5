package tormevan.app.ui.screens.vehiclepricing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes VehiclePricingArgs as a JSON object; unknown keys are skipped. */
class VehiclePricingArgsJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<VehiclePricingArgs>() {
    private val options = JsonReader.Options.of("vehicleId", "zoneId")

    override fun fromJson(reader: JsonReader): VehiclePricingArgs {
        var vehicleId: Int? = null
        var zoneId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vehicleId = reader.nextInt()
                1 -> zoneId = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextInt()
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VehiclePricingArgs(vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader), zoneId)
    }

    override fun toJson(writer: JsonWriter, value: VehiclePricingArgs?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("vehicleId").value(value.vehicleId)
        writer.name("zoneId").value(value.zoneId)
        writer.endObject()
    }
}

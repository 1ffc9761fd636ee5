/*
 * Reads and writes VehiclePricingArgs by hand with a JsonReader. The position of each known key in
 * options decides how its value is read, and the values gathered are passed to the nine-argument
 * constructor in that same order. A JSON null for any known key is consumed and leaves that field
 * as if it were absent.
 */
package tormevan.app.ui.screens.vehiclepricing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes VehiclePricingArgs as a JSON object; unknown keys are skipped, missing optional ones are null. */
class VehiclePricingArgsJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<VehiclePricingArgs>() {
    private val options = JsonReader.Options.of(
        "vehicleId", "vehicleModelId", "startZoneId", "endZoneId", "startDate", "endDate", "hasPricingPackages",
        "selectedPackageId", "zoneId",
    )

    override fun fromJson(reader: JsonReader): VehiclePricingArgs {
        // One slot per option index, but only the Int-typed keys (indexes 0 to 3, 7 and 8) are
        // stored here, so slots 4 to 6 stay null.
        val ints = arrayOfNulls<Int>(9)
        var startDate: String? = null
        var endDate: String? = null
        var hasPricingPackages = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Any>() else when (index) {
                    4 -> startDate = reader.nextString()
                    5 -> endDate = reader.nextString()
                    6 -> hasPricingPackages = reader.nextBoolean()
                    else -> ints[index] = reader.nextInt()
                }
            }
        }
        reader.endObject()
        // A missing or null vehicleModelId throws; selectedPackageId falls back to 0. For example
        // {"vehicleModelId":5,"hasPricingPackages":true} gives nulls for the other ids, zones and
        // dates, true, and package 0.
        return VehiclePricingArgs(
            ints[0], ints[1] ?: throw Util.missingProperty("vehicleModelId", "vehicleModelId", reader), ints[2], ints[3],
            startDate, endDate, hasPricingPackages, ints[7] ?: 0, ints[8],
        )
    }

    /**
     * Writes the nine keys in constructor order.
     */
    override fun toJson(writer: JsonWriter, value: VehiclePricingArgs?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("vehicleId").value(value.vehicleId)
        writer.name("vehicleModelId").value(value.vehicleModelId)
        writer.name("startZoneId").value(value.startZoneId)
        writer.name("endZoneId").value(value.endZoneId)
        writer.name("startDate").value(value.startDate)
        writer.name("endDate").value(value.endDate)
        writer.name("hasPricingPackages").value(value.hasPricingPackages)
        writer.name("selectedPackageId").value(value.selectedPackageId)
        writer.name("zoneId").value(value.zoneId)
        writer.endObject()
    }
}

/*
 * Reads and writes ZoneInfoArgs by hand: zoneId, type, timeZone and periods are required, name may
 * be null or absent, and unknown members are skipped. The periods, a list of integer lists, go
 * through an adapter that Moshi builds for that nested type.
 */
package tormevan.app.ui.screens.zoneinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes ZoneInfoArgs as a JSON object; unknown keys are skipped. */
class ZoneInfoArgsJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneInfoArgs>() {
    private val options = JsonReader.Options.of("zoneId", "type", "timeZone", "name", "periods")
    /**
     * Int::class.javaObjectType makes the element type java.lang.Integer, since generic lists need
     * a boxed type.
     */
    private val periodsAdapter: JsonAdapter<List<List<Int>>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Int::class.javaObjectType))
    )

    override fun fromJson(reader: JsonReader): ZoneInfoArgs {
        var zoneId: String? = null
        var type: String? = null
        var timeZone: String? = null
        var name: String? = null
        var periods: List<List<Int>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // nextString fails on a JSON null, so a null zoneId, type or timeZone throws
                // instead of being treated as missing.
                0 -> zoneId = reader.nextString()
                1 -> type = reader.nextString()
                2 -> timeZone = reader.nextString()
                // Only name checks for null first, so an explicit null is kept as null.
                3 -> name = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                4 -> periods = periodsAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required members still unset when the object ends throw missingProperty, checked in the
        // order zoneId, type, timeZone, periods.
        return ZoneInfoArgs(
            zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
            name,
            periods ?: throw Util.missingProperty("periods", "periods", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ZoneInfoArgs?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("zoneId").value(value.zoneId)
        writer.name("type").value(value.type)
        writer.name("timeZone").value(value.timeZone)
        writer.name("name").value(value.name)
        writer.name("periods")
        periodsAdapter.toJson(writer, value.periods)
        writer.endObject()
    }
}

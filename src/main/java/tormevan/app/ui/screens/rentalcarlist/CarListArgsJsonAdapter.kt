/*
 * Converts car list arguments to and from JSON through a Map. fromJson reads the whole value,
 * casts each entry and decodes the nested search response with a reflective adapter. toJson
 * rebuilds the map with the response turned into its JSON value.
 */
package tormevan.app.ui.screens.rentalcarlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tormevan.rider.data.rent.AvailableCarsResponseSuccess

/** The car list arguments' JSON form, one key per field (as Moshi's generated adapters do). */
class CarListArgsJsonAdapter(moshi: Moshi) : JsonAdapter<CarListArgs>() {
    /**
     * The reflection factory goes last, after any factories already on the given Moshi.
     */
    private val responseAdapter =
        moshi.newBuilder().addLast(KotlinJsonAdapterFactory()).build().adapter(AvailableCarsResponseSuccess::class.java)

    override fun fromJson(reader: JsonReader): CarListArgs? {
        // Anything other than a JSON object, including null, gives null.
        val json = reader.readJsonValue() as? Map<*, *> ?: return null
        // A missing response, date or seenModelIds throws through the !! or the casts, while the
        // seat bounds may be absent. The ids arrive as Doubles, so [3.0, 7.0] maps to [3, 7].
        return CarListArgs(
            responseAdapter.fromJsonValue(json["response"])!!,
            (json["minSeats"] as Number?)?.toInt(),
            (json["maxSeats"] as Number?)?.toInt(),
            json["startDate"] as String,
            json["endDate"] as String,
            (json["seenModelIds"] as List<*>).map { (it as Number).toInt() },
        )
    }

    override fun toJson(writer: JsonWriter, value: CarListArgs?) {
        writer.jsonValue(value?.let {
            // seenModelIds is written directly as its list of ints.
            mapOf("response" to responseAdapter.toJsonValue(it.response), "minSeats" to it.minSeats, "maxSeats" to it.maxSeats,
                "startDate" to it.startDate, "endDate" to it.endDate, "seenModelIds" to it.seenModelIds)
        })
    }
}

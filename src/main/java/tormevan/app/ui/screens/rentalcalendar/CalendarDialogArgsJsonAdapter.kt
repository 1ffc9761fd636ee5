/*
 * Converts calendar arguments to and from JSON through an intermediate Map rather than by
 * streaming tokens. fromJson reads the whole value, casts each key's entry and hands the nested
 * booking to a separate reflective adapter. toJson builds the same map, turns the booking into its
 * JSON value and writes it in one call.
 */
package tormevan.app.ui.screens.rentalcalendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tormevan.rider.data.rent.Booking

/** The calendar arguments' JSON form, one key per field (as Moshi's generated adapters do). */
class CalendarDialogArgsJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarDialogArgs>() {
    /**
     * Copies the given Moshi and appends the Kotlin reflection factory last, so Booking gets a
     * reflective adapter only when no earlier factory supplies one.
     */
    private val bookingAdapter = moshi.newBuilder().addLast(KotlinJsonAdapterFactory()).build().adapter(Booking::class.java)

    override fun fromJson(reader: JsonReader): CalendarDialogArgs? {
        // A JSON null, or anything other than an object, yields null instead of failing.
        val json = reader.readJsonValue() as? Map<*, *> ?: return null
        // readJsonValue returns numbers as Double, so they are read as Number and truncated with
        // toInt: 14.0 becomes 14. A missing startDate or endDate fails the cast to String.
        return CalendarDialogArgs(
            json["startDate"] as String,
            json["endDate"] as String,
            (json["maxDays"] as Number?)?.toInt(),
            json["title"] as String?,
            (json["rentalBookingId"] as Number?)?.toInt(),
            json["extendedBooking"]?.let { bookingAdapter.fromJsonValue(it) },
            (json["vehicleId"] as Number?)?.toInt(),
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarDialogArgs?) {
        // A null value is written as JSON null.
        writer.jsonValue(value?.let {
            // Null fields stay in the map, so the writer's serializeNulls setting decides whether
            // they appear as JSON nulls.
            mapOf("startDate" to it.startDate, "endDate" to it.endDate, "maxDays" to it.maxDays, "title" to it.title,
                "rentalBookingId" to it.rentalBookingId, "extendedBooking" to it.extendedBooking?.let(bookingAdapter::toJsonValue),
                "vehicleId" to it.vehicleId)
        })
    }
}

package tormevan.app.ui.screens.rentalcalendar

import com.squareup.moshi.JsonClass
import tormevan.rider.data.rent.Booking

/**
 * What the calendar opens with: the period shown, the longest rental in days, the title, and for
 * an extension the booking (and its id) or for one model its id.
 */
@JsonClass(generateAdapter = true)
data class CalendarDialogArgs(
    val startDate: String,
    val endDate: String,
    val maxDays: Int?,
    val title: String?,
    val rentalBookingId: Int? = null,
    val extendedBooking: Booking? = null,
    val vehicleId: Int? = null,
) {
    /** The extended booking's id as the calendar's title bar asks for it. */
    val bookingId: String? get() = rentalBookingId?.toString()
}

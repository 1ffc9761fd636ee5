package app.map.rental

import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.BookVehicleResponseSuccess

/**
 * Books the quoted car for [dates] between the two zones, with the chosen add-ons; the booking
 * becomes the result and the running rental is read again.
 */
class BookingRequest(
    private val viewModel: RentViewModel,
    private val startZone: Int,
    private val returnZone: Int,
    private val dates: RentalDates,
    private val bookingId: Int,
) : suspend () -> BookVehicleResponseSuccess {
    override suspend fun invoke(): BookVehicleResponseSuccess {
        viewModel.isBookingInProgress.value = true
        viewModel.bookingError.value = null
        try {
            val modelId = viewModel.availableBooking.value?.model?.id ?: bookingId
            val body = BookVehicleBody(modelId, dates.startDate, dates.endDate, startZone, returnZone, viewModel.selectedOptions.value.toList())
            val booked = viewModel.sessionSource.api.bookVehicle(body)
            viewModel.bookingResult.value = booked
            viewModel.availableBooking.value = null
            viewModel.currentRideLoader.refresh()
            return booked
        } finally {
            viewModel.isBookingInProgress.value = false
        }
    }
}

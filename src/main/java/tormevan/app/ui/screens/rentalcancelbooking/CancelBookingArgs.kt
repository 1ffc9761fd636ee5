package tormevan.app.ui.screens.rentalcancelbooking

/** The booking that cancelBookingRoute's dialog cancels. */
data class CancelBookingArgs(val bookingId: Int)

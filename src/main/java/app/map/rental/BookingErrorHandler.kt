package app.map.rental

/** A refused booking: the server's message for the screen. */
class BookingErrorHandler(private val viewModel: RentViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.bookingError.value = viewModel.sessionSource.errorMessage(error)
    }
}

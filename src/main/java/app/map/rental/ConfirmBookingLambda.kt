/*
 * Asks the view model's rental repository to confirm the given booking and returns that call's
 * result.
 */
package app.map.rental

class ConfirmBookingLambda(
    private val viewModel: RentViewModel,
    private val bookingId: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val repository = viewModel.rentalRepository
        return repository.confirm(bookingId)
    }
}

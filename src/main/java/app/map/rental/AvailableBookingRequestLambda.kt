/*
 * Runs one availability request and returns the first state that the request's state flow emits.
 */
package app.map.rental

import kotlinx.coroutines.flow.first

class AvailableBookingRequestLambda(
    private val viewModel: RentViewModel,
    private val vehicleId: Int,
    private val tariffId: Int,
    private val rentalDates: RentalDates,
    private val passengerCount: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // The selected package id is passed in as the pricing id, so a package id of zero or less
        // reaches the body as null.
        val selectedPackageId = viewModel.getSelectedPackageId()
        val body = AvailableBookingBodyLambda(
            viewModel,
            vehicleId,
            tariffId,
            rentalDates,
            passengerCount,
            selectedPackageId
        )
        val request = viewModel.sessionSource.execute(body)
        
        return request.stateFlow.first()
    }
}

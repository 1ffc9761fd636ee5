/*
 * Performs one available-cars request for fixed rent bounds and dates and returns the first
 * response the repository emits.
 */
package app.map.rental

import app.rent.flow.AvailableCarsResponse
import kotlinx.coroutines.flow.first

class RentCarsFetchLambda(
    private val rentInfo: RentalDates,
    private val viewModel: RentViewModel,
    private val minRent: Int?,
    private val maxRent: Int?
) {

    suspend operator fun invoke(): AvailableCarsResponse {
        // Only the first location emission is taken, so the region is fixed at the time of the
        // call.
        val location = viewModel.locationSource().first()
        return viewModel.rideRepository.fetchAvailableCars(
            minRent,
            maxRent,
            rentInfo.startDate,
            rentInfo.endDate,
            location.regionId
        ).first()
    }

}

/*
 * Builds the body of an availability request as a suspending function with no arguments. It waits
 * for the first user settings to get the user id, and takes the options and package selected at
 * that moment from the view model. It then puts these into the body with the constructor values,
 * in a fixed order of arguments.
 */
package app.map.rental

import kotlinx.coroutines.flow.first
import tormevan.rider.data.rent.AvailableBookingBody

class AvailableBookingBodyLambda(
    private val viewModel: RentViewModel,
    private val vehicleId: Int,
    private val tariffId: Int,
    private val rentalDates: RentalDates,
    private val passengerCount: Int,
    private val pricingId: Int
) : suspend () -> AvailableBookingBody {

    override suspend fun invoke(): AvailableBookingBody {
        // Suspends until the settings source emits once, so the body is never built without a user
        // id.
        val userSettings = viewModel.userSettingsSource.observe().first()
        val selectedOptionIds = viewModel.selectedOptions.value.toList()
        // Only positive ids are sent; anything else means no pricing was picked
        val selectedPricingId = pricingId.takeIf { it > 0 }
        val selectedPackage = viewModel.selectedPackage.value
        
        return tormevan.rider.data.rent.AvailableBookingBody(
            vehicleId,
            tariffId,
            rentalDates.startDate,
            rentalDates.endDate,
            passengerCount,
            selectedOptionIds,
            selectedPricingId,
            userSettings.userId,
            selectedPackage
        )
    }
}

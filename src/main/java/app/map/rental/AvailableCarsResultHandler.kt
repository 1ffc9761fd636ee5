/*
 * Routes the result of an available-cars request. On success it builds car-list arguments, stores
 * them on the view model and navigates to the car list. On error it replaces the return zones when
 * the error carries some, then shows an error screen.
 */
package app.map.rental

import androidx.navigation.NavOptions
import app.navigation.carListRoute
import app.navigation.showRentError
import app.rent.flow.AvailableCarsResponse
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import tormevan.rider.data.rent.AvailableCarsResponseError
import tormevan.rider.data.rent.AvailableCarsResponseSuccess

class AvailableCarsResultHandler(
    private val rentInfo: RentalDates,
    private val viewModel: RentViewModel,
    private val minRent: Int?,
    private val maxRent: Int?
) {

    suspend operator fun invoke(result: AvailableCarsResponse) {
        val navigator = viewModel.navigator
        when (result) {
            is AvailableCarsResponseSuccess -> {
                // The arguments bundle the response with the rent bounds and rental dates this
                // handler was built with. They also take a list copy of the view model's seen
                // model ids as they stand right now.
                val carListArgs = CarListArgs(result, minRent, maxRent, rentInfo.startDate, rentInfo.endDate, viewModel.seenModelIds.value.toList())
                // The view model keeps the same arguments object that is passed into the route.
                viewModel.carListArgs.value = carListArgs
                // With single-top launch, a repeated success does not push a second car list when
                // one is already at the top of the back stack.
                navigator.navigate(carListRoute(carListArgs, NavOptions.Builder().setLaunchSingleTop(true).build()))
            }
            is AvailableCarsResponseError -> {
                val returnZones = result.returnZones
                // A null leaves the repository's current zones untouched.
                if (returnZones != null) {
                    viewModel.zoneRepository.setZones(returnZones)
                }
                showRentError(navigator, result.errorTitle, result.errorMessage)
            }
        }
    }

}

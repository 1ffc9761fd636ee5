/*
 * Suspending callable that has the view model update its rental dates.
 */
package app.map.rental

import kotlinx.coroutines.CoroutineScope

class VehicleLoadCoroutine(private val viewModel: RentViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateRentalDates()
    }

}

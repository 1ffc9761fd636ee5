/*
 * Supplies the HomeState passed to the current-ride loader's fetch task: it reads the clock
 * source's latest value, clears the selected category on a version change, and records the
 * version.
 */
package app.map.rental

import app.rent.flow.HomeState
import kotlinx.coroutines.flow.first

class VehicleStatusCollector(
    private val viewModel: RentViewModel,
) : suspend () -> HomeState {

    override suspend fun invoke(): HomeState {
        val request = viewModel.clockSource.observe().first()
        val lastSeenVersion = viewModel.lastSeenVersion
        val selectedCategoryId = viewModel.selectedCategoryId
        // A new version invalidates the previous selection
        if (lastSeenVersion != null && lastSeenVersion != request.version) {
            selectedCategoryId.value = null
        }
        viewModel.lastSeenVersion = request.version
        return HomeState(selectedCategoryId.value, request.version)
    }
}

/*
 * While the lifecycle is at least STARTED, collects the ride info flow into an adapter that wraps
 * a RideFlowSource built from the navigator and the view model.
 */
package app.taxi.driver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.navigation.Navigator
import app.ride.taxi.FlowCollectorAdapter
import app.ride.taxi.RideViewModel

suspend fun VehicleResponseHandler(
    viewModel: RideViewModel,
    lifecycle: Lifecycle,
    navController: Navigator
) {
    viewModel.rideInfoFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(
            FlowCollectorAdapter(RideFlowSource(navController, viewModel, 0), 11)
        )
}

package app.map

import androidx.lifecycle.v0_2
import androidx.lifecycle.Lifecycle.State as x_2
import androidx.lifecycle.LifecycleOwner as y_2
import app.ride.taxi.RideViewModel
import androidx.compose.runtime.MutableState as e0_2

/**
 * Every run of the block calls observeLocationBlock again, which refreshes the fetcher each time.
 */
suspend fun LifecycleCollectBlock(
    lifecycleOwner: y_2,
    viewModel: RideViewModel,
    navController: l4.A_2,
    isLoading: e0_2<Boolean>,
) {
    // Runs the location observation while the lifecycle is at least STARTED
    v0_2.k(lifecycleOwner, x_2.STARTED) {
        observeLocationBlock(viewModel, navController, isLoading)
    }
}

/*
 * Collects the ride view model's vehicle flow only while the lifecycle is at least STARTED, and
 * passes each value to a RideLifecycleCollector.
 */
package app.taxi.driver

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.collectors.RideLifecycleCollector
import app.host.HostState
import app.ride.taxi.RideViewModel

suspend fun DriverEventCollector(
    viewModel: RideViewModel,
    lifecycle: Lifecycle,
    driverViewModel: TaxiLookingDriverViewModel,
    context: Context,
    hostState: HostState,
) {
    // Collection stops below STARTED and restarts on return, so this call suspends until the
    // lifecycle is destroyed or the caller is cancelled.
    viewModel.vehicleFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(
            RideLifecycleCollector(driverViewModel, context, hostState, 8)
        )
}

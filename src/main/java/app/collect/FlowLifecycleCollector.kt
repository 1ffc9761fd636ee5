/*
 * Collects the screen's vehicle marker state only while the lifecycle is at least STARTED, and
 * feeds each value to one RideLifecycleCollector built from the ride view model, the onChange
 * callback and the screen.
 */
package app.collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ride.handlers.RideLifecycleCollector
import kotlinx.coroutines.CoroutineScope

class FlowLifecycleCollector(
    private val screen: RideViewModel,
    private val lifecycleOwner: Lifecycle,
    private val viewModel: app.ride.taxi.RideViewModel,
    private val onChange: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Upstream collection is cancelled when the lifecycle drops below STARTED and restarted
        // when it returns.
        val flow =
            screen.vehicleMarkerState.flowWithLifecycle(
                lifecycleOwner,
                Lifecycle.State.STARTED,
            )

        flow.collect(
            RideLifecycleCollector(viewModel, onChange, screen)
        )
    }
}

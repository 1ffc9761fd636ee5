/*
 * Each time the lifecycle reaches STARTED, collects the vehicle marker flow after awaitFirst(1)
 * into a new PaymentFlowCollector; falling below STARTED cancels that collection.
 */
package app.collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.payment.flow.PaymentFlowCollector
import kotlinx.coroutines.CoroutineScope
import ui.awaitFirst

class LifecycleRideLauncher(
    private val lifecycleOwner: Lifecycle,
    private val viewModel: app.ride.taxi.RideViewModel,
    private val screen: RideViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so invoke returns only then
        // or on cancellation.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.vehicleMarkerFlow.awaitFirst(1)
                .collect(PaymentFlowCollector(screen, viewModel))
        }
    }
}

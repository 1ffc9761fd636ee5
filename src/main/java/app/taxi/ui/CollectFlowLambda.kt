/*
 * Collects the ride view model's vehicle flow only while the lifecycle is at least STARTED,
 * passing each value to a PaymentFlowCollector built from the dispatcher and holder.
 */
package app.taxi.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.payment.flow.PaymentFlowCollector
import app.ride.taxi.RideViewModel
import app.state.ValueHolder

private suspend fun collectFlowLambda(
    viewModel: RideViewModel,
    lifecycle: Lifecycle,
    navigationResultDispatcher: TaxiViewModel,
    flowCollector: ValueHolder<*>,
) {
    viewModel.vehicleFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(PaymentFlowCollector(19, navigationResultDispatcher, flowCollector))
}

/*
 * Collects rideInfoFlow while the lifecycle is at least STARTED. Each value goes to a
 * FlowCollectorAdapter that wraps a RideFlowSource built from target and the view model. collect
 * suspends until collection ends or is cancelled.
 */
package app.taxi.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ride.taxi.FlowCollectorAdapter
import app.ride.taxi.RideViewModel
import app.taxi.driver.RideFlowSource
import l4.A_2

internal class RideStateCollector(
    private val holder: RideViewModel,
    private val collectState: Lifecycle,
    private val target: A_2,
) {
    suspend fun collect() {
        holder.rideInfoFlow
            .flowWithLifecycle(collectState, Lifecycle.State.STARTED)
            .collect(FlowCollectorAdapter(RideFlowSource(target, holder, 1), 11))
    }
}

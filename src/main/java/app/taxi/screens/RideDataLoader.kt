/*
 * Collects vehicleFlow into a RideFlowCollector built from the ride store, the context and three
 * mutable states. Collection runs only while the lifecycle is at least STARTED and restarts when
 * it returns there. load suspends until collection ends or is cancelled.
 */
package app.taxi.screens

import androidx.compose.runtime.MutableState as e0_2
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ride.taxi.RideViewModel
import app.taxi.vehicle.RideFlowCollector

internal class RideDataLoader(
    private val holder: RideViewModel,
    private val collectState: Lifecycle,
    private val rideStore: TaxiRideViewModel,
    private val context: Context,
    private val first: e0_2<*>,
    private val second: e0_2<*>,
    private val third: e0_2<*>,
) {
    suspend fun load() {
        holder.vehicleFlow
            .flowWithLifecycle(collectState, Lifecycle.State.STARTED)
            .collect(RideFlowCollector(rideStore, context, first, second, third))
    }
}

/*
 * Combines the deduplicated zone repository flow with canRequestState and runs the case 0
 * VehicleTaskLambda on each new pair of latest values.
 */
package app.sharing.map

import flows.ObserverCallback
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import tormevan.rider.data.vehicle.SharingVehicle

object VehicleLoadingLambda {
    suspend fun RideRepository.vehicleLoading() {
        val selectedZoneFlow = this.zoneRepository.observe()

        val zonesFlow = ObserverCallback(selectedZoneFlow, 5).distinctUntilChanged()

        val requestStateFlow = this.canRequestState
        val selectedZoneId = combine(
            zonesFlow,
            requestStateFlow,
            VehicleTaskLambda(this, null, 0) as suspend (String?, List<SharingVehicle>?) -> Unit
        )

        // Suspends until both sources complete; combine waits for one value from each before the
        // transform first runs.
        selectedZoneId.collect()
    }
}

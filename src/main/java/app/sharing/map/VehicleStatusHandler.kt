/*
 * Applies a vehicle status response. A non-null selected payment method is copied into
 * checkoutState first. The location provider's process call then gets three callbacks: one clears
 * the selection, one runs SharingVehicleSelectedHandler for a vehicle, and one sends an event to
 * the action channel.
 */
package app.sharing.map

import android.location.Location
import tormevan.rider.data.vehicle.VehicleStatusResponse

class VehicleStatusHandler(
    private val viewModel: RideRepository,
    private val allowStart: Boolean,
    private val source: String?,
    private val location: Location?
) {
    suspend fun handle(statusResponse: VehicleStatusResponse) {
        statusResponse.selectedPaymentMethod?.let { viewModel.checkoutState.value = it }

        viewModel.locationProvider.process(
            statusResponse,
            { viewModel.clearSelection() },
            { vehicle ->
                SharingVehicleSelectedHandler(
                    viewModel,
                    allowStart,
                    source,
                    statusResponse,
                    location
                ).handle(vehicle)
            },
            { event -> SendVehicleEventTask(viewModel, event)() }
        )
    }
}

/*
 * Builds a ride request from the rider's location and zone data, and leaves it on the view model
 * as well as returning it. It reads the location first. When the settings require a location and
 * none is known, or the enabled state is false, it waits and reads the location again. It then
 * takes a zone snapshot and a load count and packs them with the coordinates and a time value into
 * one request.
 */
package app.sharing.map

import app.payment2.LocationConverter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import locations.LocationResult
import tormevan.rider.data.app.RiderSettings
import rides.RideRequest
import ui.B_2
import ui.J_2
import ui.t
import ui.v
import observers.ObserverCallback
import J2.u_2
import collectors.StateCollector
import app.map.rental.RideErrorHandler

public class LocationUpdateLambda(private val viewModel: SharingViewModel) {
    public suspend fun invoke(): RideRequest {
        var location = viewModel.intentStore.locationField.value
        val settings = t(ObserverCallback(viewModel.sessionStore.state(), 9)) as RiderSettings
        // && binds before ||, so a false enabled state forces the wait even when a location is
        // already present, whatever the setting says.
        if (settings.userLocationMandatory && location == null || !(viewModel.intentStore.enabledState.value)) {
            // Waits on the enabled state for at most two seconds, then reads the location again
            val enabledState = viewModel.intentStore.enabledState
            val collector = StateCollector(enabledState, 4)
            val timeout = 2.toDuration(DurationUnit.SECONDS)
            val timeoutFlow = B_2(timeout, collector, null)
            val wrapper = u_2(timeoutFlow)
            val errorHandler = RideErrorHandler(3, 1, null)
            val flowWithTimeout = J_2(wrapper, errorHandler)
            v(flowWithTimeout)
            location = viewModel.intentStore.locationField.value
        }

        val priceSnapshot = t(viewModel.zoneRepository.observe()) as LocationResult
        val latLng = if (location != null) LocationConverter.toLatLng(location) else null
        val intValue = (viewModel.zoneState.loadCount().let { it as Number }).toInt()
        // With no location both coordinates are null and the time is 0; otherwise the time is
        // divided by 1000 and truncated, so 12_345 becomes 12.
        val result = RideRequest(
            latLng?.b,
            latLng?.a,
            (if (location != null) location.time / 1000 else 0L).toInt(),
            intValue,
            priceSnapshot.payload
        )
        viewModel.rideRequestHolder = result
        return result
    }
}

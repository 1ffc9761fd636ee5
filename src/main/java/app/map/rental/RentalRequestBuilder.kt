/*
 * Builds the request body for nearby rental vehicles from the first emitted user settings and a
 * position. The device location is preferred. When it is missing or tracking is off, a call built
 * from a two-second duration and the tracking flow runs before the location is read again. If
 * there is still no location, the first camera position is used and published as the manual
 * position.
 */
package app.map.rental

import android.location.Location
import app.flows.ConditionFlow
import app.location.PositionFlow
import app.payment2.LocationConverter
import com.google.android.gms.maps.model.LatLng
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import tormevan.core.data.map.Coordinates
import tormevan.rider.data.rent.RentalVehiclesBody

internal suspend fun RentalRequestBuilder(viewModel: RentViewModel): RentalVehiclesBody {
    val requestParams = viewModel.userSettingsSource.updates().first()
    var value = viewModel.locationSource.location.value as Location?
    if (value == null || !(viewModel.locationSource.isTracking.value as Boolean)) {
        ui.C_2.v(
            ui.J_2(
                J2.u_2(
                    ui.B_2(
                        2.seconds,
                        ConditionFlow(viewModel.locationSource.isTracking, 1),
                        null
                    )
                ),
                CatchHandler(3, 0, null)
            )
        )
        value = viewModel.locationSource.location.value as Location?
    }
    val latLng: LatLng
    if (value != null) {
        latLng = LocationConverter.toLatLng(value)
        // A real location clears any manual position published earlier.
        viewModel.manualPosition.publish(null)
    } else {
        latLng = PositionFlow(viewModel.cameraPosition, 9).first()
        viewModel.manualPosition.publish(latLng)
    }
    return RentalVehiclesBody(requestParams.rentalFilter, Coordinates(latLng.latitude, latLng.longitude))
}

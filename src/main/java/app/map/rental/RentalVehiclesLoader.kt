/*
 * Guards and unpacks a vehicles response, then runs the marker update through a call given the
 * lifecycle owner and the STARTED state.
 */
package app.map.rental

import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import app.maps.LocationState
import app.markers.MapMarker
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.data.rent.RentalVehiclesResponse

internal suspend fun RentalVehiclesLoader(
    vehicleId: String?,
    response: RentalVehiclesResponse?,
    lifecycleOwner: androidx.lifecycle.y_2,
    vehiclesSource: () -> Map<MapMarker, RentalVehicle>,
    locationSource: () -> Location?,
    onLoaded: (Map<MapMarker, RentalVehicle>) -> Unit,
    selectedVehicle: RentalVehicle?,
    context: Context,
    mapper: LocationState,
    onMarkers: (MapMarker, RentalVehicle) -> Unit
) {
    // No vehicle id means nothing is loaded and no markers change.
    if (vehicleId == null) return
    // A null response yields empty lists, so the updater removes every existing marker and adds
    // none.
    val vehicles = response?.vehicles ?: emptyList()
    val models = response?.models ?: emptyList()
    androidx.lifecycle.v0_2.k(lifecycleOwner, Lifecycle.State.STARTED) {
        RentalMarkerUpdater(
            vehiclesSource, locationSource, onLoaded,
            vehicles, selectedVehicle, context,
            vehicleId, models, mapper, onMarkers
        )
    }
}

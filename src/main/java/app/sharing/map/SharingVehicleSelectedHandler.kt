/*
 * Turns a tap on a sharing vehicle into either a selection with a camera move or navigation toward
 * a ride. The repository supplies the nearby pairs, the selection, the available options and the
 * navigator. The status response decides whether a reaction test comes first.
 */
package app.sharing.map

import android.location.Location
import com.google.android.gms.maps.model.LatLngBounds
import app.home.StartRideNavigationFactory
import app.payment2.LocationConverter
import app.payment2.ReactionTestNavigationFactory
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs
import tormevan.app.ui.screens.startride.StartRideArgs
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.VehicleStatusResponse

class SharingVehicleSelectedHandler(
    private val viewModel: RideRepository,
    private val allowStart: Boolean,
    private val source: String?,
    private val statusResponse: VehicleStatusResponse,
    private val location: Location?
) {
    /**
     * The first tap on a vehicle selects it and moves the camera. A repeat tap on the same vehicle
     * navigates toward starting a ride only when allowStart is true.
     */
    suspend fun handle(vehicle: SharingVehicle) {
        // Keeps pairs whose first value is in vehicle.linkedIds and whose second matches the type.
        // For example, with linkedIds [4, 7] and type 2, (4, 2) is kept, while (7, 3) and (9, 2)
        // are dropped.
        val nearby = viewModel.nearbyVehicles.value
            .filter { it.first in vehicle.linkedIds && it.second == vehicle.typeId }
        val nearbyIds = nearby.map { it.first }.toIntArray()

        val selectedId = viewModel.selectedOption.value
        if (selectedId == null || selectedId != vehicle.id) {
            // Any unavailable id locks the zone. An empty set leaves isZoneLocked as it was and
            // does not reset it.
            if (viewModel.unavailableIds.value.isNotEmpty()) {
                viewModel.isZoneLocked.value = true
            }
            viewModel.selectedOption.value = vehicle.id
            // With a known location, the camera action covers bounds spanning the vehicle and the
            // user. Without one, it targets the vehicle alone.
            val action = if (location != null) {
                BoundsAction(
                    LatLngBounds.Builder()
                        .include(vehicle.coordinates.toLatLng())
                        .include(LocationConverter.toLatLng(location))
                        .build()
                )
            } else {
                LocationAction(vehicle.coordinates.toLocation())
            }
            viewModel.actionChannel.send(action)
        } else if (allowStart) {
            // Takes the id of the first option of the same type. A null list, no match or a
            // negative id all leave optionId null.
            val optionId = viewModel.availableOptions.value
                ?.firstOrNull { it.typeId == vehicle.typeId }
                ?.id
                ?.takeIf { it >= 0 }

            val args = StartRideArgs(
                "SHARING",
                vehicle.id,
                vehicle.typeId,
                vehicle.name,
                source,
                nearbyIds.toList(),
                optionId
            )
            // When it is non-null, the reaction test screen is opened and given the same ride
            // args.
            val requiredTest = statusResponse.reactionTestRequired
            if (requiredTest != null) {
                viewModel.navigator.navigate(
                    ReactionTestNavigationFactory.create(
                        ReactionTestArgs(requiredTest, args)
                    )
                )
            } else {
                viewModel.navigator.navigate(StartRideNavigationFactory.create(args))
            }
        }
    }
}

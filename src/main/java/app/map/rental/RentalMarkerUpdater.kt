/*
 * Reconciles map markers with a freshly loaded vehicle list. It snapshots the current
 * marker-to-vehicle map and the user location, drops markers whose vehicle id is gone, then moves
 * and redraws the rest. The map is reported through onResult twice: once after removals, and once
 * with the surviving markers paired to their new vehicle objects. Vehicles with no marker then get
 * a new hidden marker, which is handed to onMarker one at a time.
 */
package app.map.rental

import android.content.Context
import android.location.Location
import app.icons.IconBundle
import app.maps.LocationState
import app.markers.MapMarker
import app.markers.MarkerOptions
import app.payment2.MarkerHitTester
import app.rides.map.RentalMapScreens
import kotlinx.coroutines.delay
import tormevan.rider.data.rent.RentVehicleModel
import tormevan.rider.data.rent.RentalVehicle

internal suspend fun RentalMarkerUpdater(
    pagesByVehicle: () -> Map<MapMarker, RentalVehicle>,
    locationProvider: () -> Location?,
    onResult: (Map<MapMarker, RentalVehicle>) -> Unit,
    vehicles: List<RentalVehicle>,
    vehicle: RentalVehicle?,
    context: Context,
    vehicleType: String,
    models: List<RentVehicleModel>,
    mapper: LocationState,
    onMarker: (MapMarker, RentalVehicle) -> Unit
) {
    // This snapshot, not any later map, decides at the end which vehicles already have a marker.
    val pagesByVehicle = pagesByVehicle()
    val location = locationProvider()

    // Markers whose vehicle is no longer in the list are removed.
    val markersToRemove = mutableSetOf<MapMarker>()
    val updated = pagesByVehicle.toList().mapNotNull { (marker, vehicleState) ->
        vehicles.find { it.id == vehicleState.id }
            ?.let { Triple(marker, vehicleState, it) }
            ?: run { markersToRemove += marker; null }
    }.let { list ->
        if (location == null) list else list.sortedWith(VehicleDistanceComparator(location, 0))
    }

    onResult(pagesByVehicle.minus(markersToRemove))
    // Removed markers are reset only after onResult has received the map without them.
    markersToRemove.forEach(MarkerHitTester::resetMarker)
    markersToRemove.clear()

    updated.forEach { (marker, vehicleState, matched) ->
        marker.setPosition(matched.coordinates.toLatLng())
        // The tag is cast to IconBundle without a check; markers created in this function get one
        // when they are made.
        val iconBundle = marker.getTag() as IconBundle
        val i = matched.modelId
        val v = if (vehicle != null && matched.id == vehicle.id) matched.id else vehicle?.id

        RentalMapScreens.showVehicleCard(
            context, marker, iconBundle, vehicleState, matched,
            v, 10F, 12F, vehicleType,
            models.find { it.id == i }?.mapIcons
        )
    }

    onResult(updated.associate { (a, _, b) -> a to b })

    val nearby = if (location != null) vehicles.sortedWith(VehicleDistanceComparator(location, 1)) else vehicles

    // Vehicles that have no marker yet get a new one.
    nearby.forEachIndexed { index, nearbyVehicle ->
        if (pagesByVehicle.values.any { it.id == nearbyVehicle.id }) return@forEachIndexed
        // Vehicles at index 6 and later in the sorted list wait 5 ms before their marker is made.
        // The index also counts vehicles skipped because they already have a marker.
        if (index > 5) delay(5L)

        val v = vehicle != null && nearbyVehicle.id == vehicle.id
        val model = models.find { it.id == nearbyVehicle.modelId }
        val markerOptions = MarkerOptions().apply {
            position = nearbyVehicle.coordinates.toLatLng()
            visible = false
            zIndex = 10F
        }
        val marker = mapper.addMarker(markerOptions)
        if (marker != null) {
            val iconBundle = IconBundle(0, 0, null, nearbyVehicle.id, false)
            marker.setTag(iconBundle)
            val drawable = iconBundle.anchor
            marker.setAnchor((drawable.first as Number).toFloat(), (drawable.second as Number).toFloat())
            // Only the selected vehicle gets 12F, vehicleType and true; every other vehicle gets
            // 10F, "212121" and false.
            if (v) {
                RentalMapScreens.drawVehicleMarker(
                    marker,
                    context,
                    nearbyVehicle,
                    12F,
                    vehicleType,
                    true,
                    model?.mapIcons
                )
            } else {
                RentalMapScreens.drawVehicleMarker(
                    marker,
                    context,
                    nearbyVehicle,
                    10F,
                    "212121",
                    false,
                    model?.mapIcons
                )
            }

            onMarker(marker, nearbyVehicle)
        }
    }
}

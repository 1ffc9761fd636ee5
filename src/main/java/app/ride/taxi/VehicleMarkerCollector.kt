/*
 * Reconciles the map's vehicle ground overlays with a vehicle list each time the lifecycle reaches
 * STARTED, and does nothing when the list is null. Each pass reads the shown overlays through
 * currentOverlays, removes those whose vehicle id is missing from the list, and moves the rest to
 * their vehicle's new position. It then adds overlays for vehicles not shown yet. The shared
 * cancelJobs map keeps one move job per vehicle id across passes, so a new move stops the previous
 * one.
 */
package app.ride.taxi

import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import animation.animateOverlay
import app.map.rental.VehicleDistanceComparator
import app.payment2.applyVehicleIcon
import app.payment2.latLngToLocation
import app.payment2.locationToLatLng
import app.payment2.removeOverlay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import markers.IconBundle
import tormevan.rider.data.taxi.TaxiVehicle

/**
 * Keeps the vehicle ground overlays on the map in sync with the given vehicles while the lifecycle is started.
 */
class VehicleMarkerCollector(
    private val vehicles: List<TaxiVehicle>?,
    private val lifecycle: Lifecycle,
    private val currentOverlays: () -> Map<GroundOverlay, TaxiVehicle>,
    private val driverLocation: () -> Location?,
    private val onOverlaysChanged: (Map<GroundOverlay, TaxiVehicle>) -> Unit,
    private val cancelJobs: MutableMap<Int, Job?>,
    private val scope: CoroutineScope,
    private val markerSpeed: Long,
    private val context: Context,
    private val map: GoogleMap,
    private val vehicleIcon: BitmapDescriptor,
    private val markerCompleteCallback: (GroundOverlay, TaxiVehicle) -> Unit
) {
    suspend fun collect() {
        val vehicles = vehicles
        if (vehicles != null) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val overlays = currentOverlays()
                val currentLocation = driverLocation()

                // Pair every shown overlay with its vehicle's new state; overlays without one are removed
                val markersToRemove = LinkedHashSet<GroundOverlay>()
                // Matching is by vehicle id only, so the new list decides which overlays survive.
                var animatedUpdates = overlays.toList().mapNotNull { (marker, existingVehicle) ->
                    val updatedVehicle = vehicles.firstOrNull { it.id == existingVehicle.id }
                    if (updatedVehicle != null) {
                        Triple(marker, existingVehicle, updatedVehicle)
                    } else {
                        markersToRemove.add(marker)
                        null
                    }
                }

                if (currentLocation != null) {
                    // When a location is known, updates are reordered with
                    // VehicleDistanceComparator before any overlay is moved.
                    animatedUpdates = animatedUpdates.sortedWith(VehicleDistanceComparator(currentLocation, 4))
                }

                // The owner is told of the shrunken map before the overlays leave the map, so it
                // never keeps removed overlays.
                onOverlaysChanged(overlays - markersToRemove)
                for (marker in markersToRemove) {
                    removeOverlay(marker)
                }
                // The set is cleared only after every removal has run.
                markersToRemove.clear()

                val zIndex = 10f

                for ((marker, existingVehicle, updatedVehicle) in animatedUpdates) {
                    // The earlier move job for this vehicle is cancelled so two animations never
                    // drive one overlay at once.
                    cancelJobs[existingVehicle.id]?.cancel()

                    val targetLocation = updatedVehicle.position.asLocation()
                    val vehicleId = existingVehicle.id
                    val heading = updatedVehicle.bearing
                    val previousPosition = marker.position
                    val previousBearing = marker.bearing
                    val targetLatLng = locationToLatLng(targetLocation)

                    // Far jumps are applied at once, near moves are animated
                    val job = if (targetLocation.distanceTo(latLngToLocation(previousPosition)) > 1000f) {
                        // A move of more than 1000 metres jumps. For example, a vehicle 1500 m
                        // from its overlay is placed there at once and stores a null job. One 300
                        // m away is animated at markerSpeed.
                        marker.position = targetLatLng
                        marker.bearing = heading.toFloat()
                        null
                    } else {
                        animateOverlay(
                            scope,
                            markerSpeed,
                            heading,
                            previousBearing,
                            marker,
                            previousPosition,
                            targetLatLng
                        )
                    }
                    // The stored job is null after a jump, which clears any finished or cancelled
                    // entry.
                    cancelJobs[vehicleId] = job

                    // The icon is redrawn only when the status changed, not on every position
                    // update.
                    if (updatedVehicle.status != existingVehicle.status) {
                        applyVehicleIcon(marker, context, map, updatedVehicle, zIndex)
                        // Stagger icon updates
                        delay(1L)
                    }
                }

                // Only moved overlays are reported here, paired with their updated vehicle so the
                // next pass compares against the new status. New overlays reach the owner through
                // markerCompleteCallback instead.
                onOverlaysChanged(animatedUpdates.associateBy({ it.first }, { it.third }))

                val sortedVehicles = if (currentLocation != null) {
                    vehicles.sortedWith(VehicleDistanceComparator(currentLocation, 5))
                } else {
                    vehicles
                }

                // Add overlays for vehicles that are not shown yet
                sortedVehicles.forEachIndexed { index, vehicle ->
                    val existingMarker = overlays.entries.firstOrNull { it.value.id == vehicle.id }
                    // The check uses the snapshot taken at the pass's start, so overlays added in
                    // this loop are not rechecked.
                    if (existingMarker == null) {
                        // Indexes 0 to 5 are created without waiting, and each later one waits 5
                        // ms first.
                        if (index > 5) {
                            // Stagger the creation of further overlays
                            delay(5L)
                        }
                        val iconBundle = IconBundle(0, 0, 0.5f to 0.5f, vehicle.id)
                        // The overlay starts hidden, centred on the vehicle's position and turned
                        // to its bearing.
                        val options = GroundOverlayOptions()
                            .image(vehicleIcon)
                            .position(vehicle.position.asLatLng(), 1f)
                            .visible(false)
                            .zIndex(zIndex)
                            .bearing(vehicle.bearing.toFloat())
                            .anchor(iconBundle.anchor.first, iconBundle.anchor.second)
                        // The tag keeps the IconBundle holding the vehicle id.
                        val newMarker = map.addGroundOverlay(options)?.apply {
                            tag = iconBundle
                            applyVehicleIcon(this, context, map, vehicle, zIndex)
                        }
                        // When the map returns no overlay, the callback is skipped and nothing is
                        // recorded.
                        if (newMarker != null) {
                            markerCompleteCallback(newMarker, vehicle)
                        }
                    }
                }
            }
        }
    }
}

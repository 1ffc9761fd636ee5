/*
 * Reconciles the map's vehicle markers with a fresh vehicle list. Markers whose vehicle still
 * passes the filter are moved and restyled, the rest are removed, and markers are then added for
 * filtered vehicles that had none. run takes one snapshot from mapSupplier and reports through
 * onResult twice: once with the surviving entries before obsolete markers are removed, and again
 * after the updates. When a location is known, the updates and the new markers are ordered with
 * VehicleDistanceComparator. New markers are handed to markerCallback.
 */
package app.sharing.map

import android.content.Context
import android.location.Location
import app.map.icons.removeMarker
import app.map.icons.setVehicleIcon
import app.map.icons.updateVehicleMarker
import app.map.markers.VehicleMarkerTag
import app.map.rental.VehicleDistanceComparator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tormevan.rider.data.vehicle.SharingVehicle

class NearbyVehiclesUpdater(
    private val mapSupplier: () -> Map<Marker, SharingVehicle>,
    private val vehicles: List<SharingVehicle>,
    private val locationSupplier: () -> Location?,
    private val onResult: (Map<Marker, SharingVehicle>) -> Unit,
    private val filterByIds: Boolean?,
    private val selectedIds: List<Int>,
    private val selectedVehicle: SharingVehicle?,
    private val context: Context,
    private val iconColor: String?,
    private val highlight: Boolean?,
    private val showLabels: Boolean?,
    private val style: BitmapDescriptor,
    private val markerFactory: GoogleMap,
    private val markerCallback: (Marker, SharingVehicle) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        val markers = mapSupplier()
        // With filterByIds true, only ids in selectedIds pass. Otherwise a station vehicle needs
        // availableCount above zero, with null counted as 0, and a vehicle without a station
        // always passes.
        val filtered = vehicles.filter { vehicle ->
            if (filterByIds == true) selectedIds.contains(vehicle.id) else if (vehicle.station != null) {
                (vehicle.availableCount ?: 0) > 0
            } else {
                true
            }
        }
        val location = locationSupplier()
        val obsolete = mutableSetOf<Marker>()
        val updateList = mutableListOf<Triple<Marker, SharingVehicle, SharingVehicle>>()
        // Each marker is matched to the first filtered vehicle with the same id, and the triple
        // keeps both the old and the new vehicle.
        markers.toList().forEach { (marker, markerVehicle) ->
            val matching = filtered.firstOrNull { it.id == markerVehicle.id }
            if (matching != null) {
                updateList.add(Triple(marker, markerVehicle, matching))
            } else {
                obsolete.add(marker)
            }
        }

        // Without a location, updates keep the order of the marker map.
        val sortedUpdates = location?.let { currentLocation ->
            updateList.sortedWith(VehicleDistanceComparator(currentLocation, 2))
        } ?: updateList

        // Subtracting the set drops the obsolete keys, so callers see the reduced map before those
        // markers leave the map.
        onResult(markers - obsolete)

        obsolete.forEach { removeMarker(it) }
        obsolete.clear()

        for ((marker, markerVehicle, vehicle) in sortedUpdates) {
            marker.position = vehicle.coordinates.toLatLng()
            (marker.tag as VehicleMarkerTag).let { b ->
                val vehicleId = vehicle.id
                // The selected vehicle always takes the standard update with its own id, even when
                // highlighting is on.
                if (selectedVehicle != null && vehicleId == selectedVehicle.id) {
                    updateVehicleMarker(
                        context,
                        marker,
                        b,
                        markerVehicle,
                        vehicle,
                        vehicleId,
                        10f,
                        11f,
                        iconColor
                    )
                    return@let
                }

                // The standard update applies unless highlight is true and either labels or id
                // filtering is on. This is the same rule as useHighlightStyle below.
                if (highlight != true || (showLabels != true && filterByIds != true)) {
                    updateVehicleMarker(
                        context,
                        marker,
                        b,
                        markerVehicle,
                        vehicle,
                        selectedVehicle?.id,
                        10f,
                        11f,
                        iconColor
                    )
                    return@let
                }

                // Highlight icon already applied to this marker
                if (b.highlighted) return@let

                // The highlighted marker gets the shared style and becomes visible. Its tag is
                // marked, so later runs skip it, and delay(1) suspends between markers.
                val highlightStyle = style
                marker.setIcon(highlightStyle)
                marker.isVisible = true
                marker.tag = b.copy(highlighted = true)
                delay(1)
            }
        }

        // This report holds only the updated markers with their new vehicles. Markers created
        // below are not included.
        onResult(sortedUpdates.associate { (marker, _, vehicle) -> marker to vehicle })

        val remaining = location?.let { currentLocation ->
            filtered.sortedWith(VehicleDistanceComparator(currentLocation, 3))
        } ?: filtered

        // Vehicles that already have a marker are skipped but still advance index. From index 6
        // onward, each creation waits 5 ms.
        remaining.forEachIndexed { index, vehicle ->
            val existing = markers.entries.find { it.value.id == vehicle.id }
            if (existing != null) return@forEachIndexed
            // Spread out creation of further markers
            if (index > 5) {
                delay(5)
            }
            val selected = selectedVehicle != null && vehicle.id == selectedVehicle.id
            // Selected vehicles never use the highlight style.
            val useHighlightStyle =
                !selected && (showLabels == true || filterByIds == true) && highlight == true
            // Highlight-style markers are created visible with the style icon; others start
            // hidden.
            val markerPayload = MarkerOptions().apply {
                position(vehicle.coordinates.toLatLng())
                visible(useHighlightStyle)
                if (useHighlightStyle) {
                    icon(style)
                }
                zIndex(10f)
            }
            // If addMarker returns null, the vehicle gets no tag, icon or callback.
            markerFactory.addMarker(markerPayload)?.let { marker ->
                val newStyle = VehicleMarkerTag(0, 0, vehicleId = vehicle.id, highlighted = useHighlightStyle)
                marker.tag = newStyle
                val anchor = newStyle.anchor
                marker.setAnchor(anchor.first.toFloat(), anchor.second.toFloat())
                // Non-highlight markers get their icon here. Selected ones use 11f, iconColor and
                // true; others use 10f, a fixed string and false.
                if (!useHighlightStyle) {
                    if (selected) {
                        setVehicleIcon(marker, context, vehicle, 11f, iconColor, true)
                    } else {
                        setVehicleIcon(marker, context, vehicle, 10f, "212121", false)
                    }
                }
                markerCallback(marker, vehicle)
            }
        }
    }
}

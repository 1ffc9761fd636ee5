/*
 * Restyles map markers for two vehicles and then reports the second one through onVehicleChanged.
 * Nothing happens when the controller or the title is null, and that includes the callback. The
 * marker of selectedVehicle is either handed off and disposed, changed through the controller, or
 * given the default style. Its marker is skipped when no entry matches or when it shares an id
 * with otherVehicle. The marker of otherVehicle is then styled with the title at 11.0.
 */
package app.sharing.map

import android.content.Context
import app.common.MarkerDisposer
import app.payment2.MarkerHelper
import app.markers.MarkerTag
import tormevan.rider.data.vehicle.SharingVehicle

class SharingMarkerUpdate(
    private val mapController: G8.b_2?,
    private val title: String?,
    private val vehiclesProvider: () -> Map<G8.l, SharingVehicle>,
    private val selectedVehicle: SharingVehicle?,
    private val otherVehicle: SharingVehicle?,
    private val onVehicleChanged: (SharingVehicle?) -> Unit,
    private val vehicleIds: List<Int>,
    private val selectedFlag: Boolean?,
    private val onMarkerSelected: (G8.l) -> Unit,
    private val highlightFlag: Boolean?,
    private val nearbyFlag: Boolean?,
    private val context: Context
) {
    suspend operator fun invoke() {
        val controller = mapController ?: return
        if (title == null) return

        val vehicles = vehiclesProvider()
        val selected = selectedVehicle
        val other = otherVehicle

        if (selected != null) {
            val selectedVehicleId = selected.id
            // When both vehicles share an id, only the otherVehicle styling below applies.
            if (other == null || other.id != selectedVehicleId) {
                val marker = vehicles.entries.firstOrNull { it.value.id == selectedVehicleId }
                if (marker != null) {
                    val mapMarker = marker.key
                    val vehicle = marker.value
                    val isInList = vehicleIds.contains(selectedVehicleId)
                    // The flags are nullable and only true counts, so null acts as false. Example:
                    // selectedFlag true with the id missing from vehicleIds disposes the marker
                    // after the callback.
                    if (selectedFlag == true && !isInList) {
                        onMarkerSelected(mapMarker)
                        MarkerDisposer.dispose(mapMarker)
                    } else if (highlightFlag == true && (nearbyFlag == true || isInList && selectedFlag == true)) {
                        mapMarker.f(controller)
                        mapMarker.i(MarkerTag.copyWith(mapMarker.b() as MarkerTag, 0, 0, true, 15))
                        mapMarker.k(10.0f)
                        mapMarker.j(true)
                    } else {
                        // This is the fallback for every remaining flag combination.
                        MarkerHelper.styleMarker(mapMarker, context, vehicle, 10.0f, "212121", false)
                    }
                }
            }
        }

        if (other != null) {
            val marker = vehicles.entries.firstOrNull { it.value.id == other.id }
            if (marker != null) {
                MarkerHelper.styleMarker(marker.key, context, otherVehicle, 11.0f, title, true)
            }
        }

        // This runs even when no marker matched, and it receives null when otherVehicle is null.
        onVehicleChanged(other)
    }
}

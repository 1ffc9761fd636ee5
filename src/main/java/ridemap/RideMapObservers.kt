package ridemap

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.map.LocationState
import app.payment2.MapTap
import app.payment2.RideMapOverlays
import app.sharing.map.MapViewModel
import com.google.android.gms.maps.model.MapStyleOptions
import geo.ZonePolygon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first
import mapconfig.MapConfig
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station

/** Zoom from which the selected vehicle's info opens by itself. */
const val LABEL_ZOOM = 15f

/**
 * Follows the sharing map while [lifecycle] is started: [isMapLoaded] turns true once the map is
 * there; at each stop of the camera [cameraIdleCount] counts one more and [isZoomedIn] tells
 * whether the camera is at [LABEL_ZOOM] or closer.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun observeMapState(
    lifecycle: Lifecycle,
    map: LocationState,
    viewModel: RideMapViewModel,
    isMapLoaded: MutableState<Boolean?>,
    isZoomedIn: MutableState<Boolean?>,
    cameraIdleCount: MutableIntState,
    isNightStyle: MutableState<Boolean>,
) {
    val googleMap = map.map ?: return
    isMapLoaded.value = true
    map.onCameraIdle(lifecycle) {
        isZoomedIn.value = googleMap.cameraPosition.zoom >= LABEL_ZOOM
        cameraIdleCount.intValue++
    }
}

/** Night colours for the map (the system's dark theme). */
private const val NIGHT_STYLE = """[
{"elementType":"geometry","stylers":[{"color":"#242f3e"}]},
{"elementType":"labels.text.fill","stylers":[{"color":"#d0d0d0"}]},
{"elementType":"labels.text.stroke","stylers":[{"color":"#242f3e"}]},
{"featureType":"road","elementType":"geometry","stylers":[{"color":"#38414e"}]},
{"featureType":"water","elementType":"geometry","stylers":[{"color":"#17263c"}]}
]"""

/**
 * Each time [lifecycle] starts, gives the map the night style while the system's dark theme is on,
 * else the default one, and tells which in [isNightStyle].
 */
suspend fun observeMapStyle(lifecycle: Lifecycle, map: LocationState, isNightStyle: MutableState<Boolean>) {
    val googleMap = map.map ?: return
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val night = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        googleMap.setMapStyle(if (night) MapStyleOptions(NIGHT_STYLE) else null)
        isNightStyle.value = night
    }
}

/**
 * Handles taps on the sharing map once it has loaded ([isMapLoaded]), until cancelled: a marker's
 * tap does what its [MapTap] says, and a station's also opens its sheet ([onStationClick] with its
 * id); a tap on a marker's info does its info action, a long press on a vehicle's info opens its
 * further actions ([navigator]); a tap on a zone hands the zone and its shape to [onZoneClick].
 * While [config] is not interactive (the onboarding shows), stations and zones open nothing.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun handleMapEvents(
    map: LocationState,
    scope: CoroutineScope,
    navigator: MapViewModel,
    viewModel: RideMapViewModel,
    onZoneClick: (Any?) -> Unit,
    config: MapConfig,
    isMapLoaded: MutableState<Boolean?>,
    onStationClick: (Any?) -> Unit,
) {
    val googleMap = map.map ?: return
    snapshotFlow { isMapLoaded.value }.first { it == true }
    googleMap.setOnMarkerClickListener { marker ->
        val tap = marker.tag as? MapTap ?: return@setOnMarkerClickListener false
        tap.onClick()
        val station = tap.item as? Station
        if (station != null && config.isInteractive) onStationClick(station.id)
        false
    }
    googleMap.setOnInfoWindowClickListener { marker -> (marker.tag as? MapTap)?.onInfoClick?.invoke() }
    googleMap.setOnInfoWindowLongClickListener { marker ->
        val vehicle = (marker.tag as? MapTap)?.item as? SharingVehicle ?: return@setOnInfoWindowLongClickListener
        navigator.navigateToMoreVehicleActions(
            MoreVehicleActionsArgs(vehicle.id, vehicle.name, vehicle.identifier, vehicle.reserved, vehicle.coordinates, vehicle.available)
        )
    }
    googleMap.setOnPolygonClickListener { polygon ->
        if (config.isInteractive) RideMapOverlays.dispatchZoneClick(ZonePolygon.of(polygon), onZoneClick)
    }
    try {
        awaitCancellation()
    } finally {
        googleMap.setOnMarkerClickListener(null)
        googleMap.setOnInfoWindowClickListener(null)
        googleMap.setOnInfoWindowLongClickListener(null)
        googleMap.setOnPolygonClickListener(null)
    }
}

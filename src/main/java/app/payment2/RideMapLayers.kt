package app.payment2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Color as AndroidColor
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.map.LocationState
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow
import tormevan.rider.data.vehicle.Parking
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station
import tormevan.rider.database.zone.ZoneEntity
import zones.BADGE_ZOOM
import zones.ZoneEntityState

/**
 * What a marker of the sharing map stands for ([item]: a vehicle, a group of vehicles standing
 * together, a station, a parking or a zone's badge) and what a tap on it ([onClick]) or on its
 * info ([onInfoClick]) does. The map's listeners (ridemap.handleMapEvents) read it from the tag.
 */
class MapTap(val item: Any, val onClick: () -> Unit, val onInfoClick: () -> Unit = {})

/** A horizontal line of [thickness] in [color]. */
@Composable
fun HorizontalLine(modifier: Modifier, color: Color, thickness: Dp) = HorizontalDivider(modifier, thickness, color)

/** The alpha a zone's colour is filled with: a quarter. */
private const val ZONE_FILL_ALPHA = 0x40

/**
 * The sharing zones ([zones]: ZoneEntityState or ZoneEntity) on the map, once it has loaded: each
 * in its type's colour ([zoneColors], ARGB), else green for a parking zone and red for the others,
 * filled translucent; a zone where no more vehicles may be parked has a grey outline (light on
 * the night style). Once the camera rests ([cameraIdleCount] counts its stops) close enough, the
 * zones' badges show; a tap on one calls [onZoneInfoClick].
 */
@Composable
fun ZonesOverlay(
    map: LocationState,
    onZoneInfoClick: (ZoneEntity) -> Unit,
    zoneColors: Map<String, Int>,
    zones: List<*>,
    isMapLoaded: Boolean?,
    cameraIdleCount: Int,
    isNightStyle: Boolean,
) {
    val googleMap = map.map ?: return
    if (isMapLoaded != true) return
    val states = zones.mapNotNull { it as? ZoneEntityState ?: (it as? ZoneEntity)?.let { zone -> ZoneEntityState(zone, true) } }
    DisposableEffect(map, states, zoneColors, isNightStyle) {
        val polygons: List<Polygon> = states.filter { it.zone.area.points().size > 2 }.mapNotNull { state ->
            val zone = state.zone
            val color = zoneColors[zone.type] ?: if (zone.type == "ParkZone") 0xFF21C378.toInt() else 0xFFFB4747.toInt()
            val stroke = when {
                state.parkingEnabled -> color
                isNightStyle -> AndroidColor.LTGRAY
                else -> 0x66CFD0D2
            }
            googleMap.addPolygon(
                PolygonOptions().addAll(zone.area.points()).fillColor((color and 0xFFFFFF) or (ZONE_FILL_ALPHA shl 24))
                    .strokeColor(stroke).strokeWidth(4f).zIndex(zone.priority.toFloat()).clickable(true)
            )?.also { it.tag = zone }
        }
        onDispose { polygons.forEach(Polygon::remove) }
    }
    DisposableEffect(map, states, cameraIdleCount) {
        val badges: List<Marker> = if (googleMap.cameraPosition.zoom >= BADGE_ZOOM) {
            states.mapNotNull { state ->
                val badge = state.zone.badge ?: return@mapNotNull null
                googleMap.addMarker(MarkerOptions().position(badge.coordinates.toLatLng()).title(badge.text))
                    ?.also { it.tag = MapTap(state.zone, { onZoneInfoClick(state.zone) }) }
            }
        } else emptyList()
        onDispose { badges.forEach(Marker::remove) }
    }
}

/**
 * The parkings ([parkings]) on the map while [visible] and once it has loaded: a tap calls
 * [onParkingClick], a tap on its info (its capacity) [onParkingInfoClick].
 */
@Composable
fun ParkingsOverlay(
    map: LocationState,
    onParkingInfoClick: (Parking) -> Unit,
    onParkingClick: (Parking) -> Unit,
    parkings: List<*>,
    isMapLoaded: Boolean?,
    visible: Boolean,
) {
    val googleMap = map.map ?: return
    if (isMapLoaded != true || !visible) return
    DisposableEffect(map, parkings) {
        val markers = parkings.filterIsInstance<Parking>().mapNotNull { parking ->
            googleMap.addMarker(
                MarkerOptions().position(parking.location.toLatLng()).title(parking.name).snippet(parking.capacity.toString())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET))
            )?.also { it.tag = MapTap(parking, { onParkingClick(parking) }, { onParkingInfoClick(parking) }) }
        }
        onDispose { markers.forEach(Marker::remove) }
    }
}

/**
 * The stations ([stations]: Station, or a Station paired with the number of vehicles docked at it)
 * on the map while [visible] and once it has loaded, each telling its free and total slots and
 * its docked vehicles: a tap calls [onStationClick] (ridemap.handleMapEvents also opens its
 * sheet), a tap on its info [onStationInfoClick].
 */
@Composable
fun StationsOverlay(
    map: LocationState,
    onStationInfoClick: (Station) -> Unit,
    onStationClick: (Station) -> Unit,
    stations: List<*>,
    isMapLoaded: Boolean?,
    visible: Boolean,
) {
    val googleMap = map.map ?: return
    if (isMapLoaded != true || !visible) return
    DisposableEffect(map, stations) {
        val markers = stations.mapNotNull { item ->
            val station = item as? Station ?: (item as? Pair<*, *>)?.first as? Station ?: return@mapNotNull null
            val docked = (item as? Pair<*, *>)?.second as? Int
            googleMap.addMarker(
                MarkerOptions().position(station.coordinates.toLatLng()).title(station.name)
                    .snippet(listOfNotNull("${station.freeSlots}/${station.totalSlots}", docked?.toString()).joinToString(" \u00b7 "))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))
            )?.also { it.tag = MapTap(station, { onStationClick(station) }, { onStationInfoClick(station) }) }
        }
        onDispose { markers.forEach(Marker::remove) }
    }
}

/** A small pin: a dot of [color], for riders who chose small map pins. */
private fun smallPin(color: Int): BitmapDescriptor {
    val size = 28
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color })
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/** What a vehicle's pin tells with [style]: its battery level ("battery"), its price a minute ("price"), else its name. */
private fun label(vehicle: SharingVehicle, style: String?): String? = when (style) {
    "battery" -> vehicle.batteryLevel?.let { "$it%" }
    "price" -> String.format(Locale.ROOT, "%.2f", vehicle.pricePerMinute)
    else -> vehicle.name
}

/**
 * The sharing vehicles ([vehicles]) on the map once it has loaded, one marker per place (vehicles
 * standing together share one; a tap on it calls [onVehiclesInfoClick] with them). A tap on a
 * vehicle calls [onVehicleClick], or [onSelectedVehicleClick] when it is the one selected now
 * ([selectedVehicle]); a tap on its info calls [onVehicleInfoClick]. Pins are small dots with
 * [smallPins]; the [selected] vehicle and those of the group ride ([groupRideVehicleIds]) stand
 * out. With [showMarkerLabels], a pin's info tells what [markerLabelStyle] asks; the selected
 * vehicle's opens once the camera is close ([isZoomedIn]). A newly selected vehicle is brought
 * into view ([onVehicleFocus]); a tap on the map itself, off the markers, dismisses the selection
 * ([onSelectedVehicleDismiss]).
 */
@Composable
fun VehiclesOverlay(
    map: LocationState,
    onVehiclesInfoClick: (List<SharingVehicle>) -> Unit,
    onVehicleClick: (SharingVehicle) -> Unit,
    onVehicleInfoClick: (SharingVehicle) -> Unit,
    onVehicleFocus: (SharingVehicle) -> Unit,
    vehicles: List<*>,
    isMapLoaded: Boolean?,
    smallPins: Boolean?,
    markerLabelStyle: String?,
    showMarkerLabels: Boolean?,
    isZoomedIn: Boolean?,
    onSelectedVehicleDismiss: () -> Unit,
    selected: SharingVehicle?,
    selectedVehicle: StateFlow<SharingVehicle?>,
    onSelectedVehicleClick: (SharingVehicle) -> Unit,
    groupRideVehicleIds: List<*>,
) {
    val googleMap = map.map ?: return
    if (isMapLoaded != true) return
    val groupIds = groupRideVehicleIds.map { it.toString() }
    LaunchedEffect(selected?.id) { selected?.let(onVehicleFocus) }
    DisposableEffect(map, vehicles, selected, groupIds, smallPins, markerLabelStyle, showMarkerLabels, isZoomedIn) {
        fun pin(standsOut: Boolean) = if (smallPins == true) {
            smallPin(if (standsOut) AndroidColor.rgb(0x1E, 0x88, 0xE5) else AndroidColor.rgb(0x2E, 0x7D, 0x32))
        } else {
            BitmapDescriptorFactory.defaultMarker(if (standsOut) BitmapDescriptorFactory.HUE_AZURE else BitmapDescriptorFactory.HUE_GREEN)
        }
        val markers = vehicles.filterIsInstance<SharingVehicle>().groupBy { it.coordinates.toLatLng() }.mapNotNull { (place, group) ->
            val vehicle = group.singleOrNull()
            val options = MarkerOptions().position(place)
            if (vehicle == null) {
                options.title(group.size.toString()).icon(pin(false))
            } else {
                options.title(vehicle.name).icon(pin(vehicle.id == selected?.id || vehicle.id.toString() in groupIds))
                if (showMarkerLabels == true) options.snippet(label(vehicle, markerLabelStyle))
            }
            googleMap.addMarker(options)?.also { marker ->
                marker.tag = if (vehicle == null) {
                    MapTap(group, { onVehiclesInfoClick(group) })
                } else {
                    MapTap(vehicle, {
                        if (selectedVehicle.value?.id == vehicle.id) onSelectedVehicleClick(vehicle) else onVehicleClick(vehicle)
                    }, { onVehicleInfoClick(vehicle) })
                }
                if (vehicle != null && vehicle.id == selected?.id && isZoomedIn == true) marker.showInfoWindow()
            }
        }
        googleMap.setOnMapClickListener { if (selectedVehicle.value != null) onSelectedVehicleDismiss() }
        onDispose {
            markers.forEach(Marker::remove)
            googleMap.setOnMapClickListener(null)
        }
    }
}

/** The camera move that fits [bounds] into the map view, [padding] pixels from its edges. */
fun cameraUpdateForBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)

/**
 * Keeps the map's content clear of the onboarding and the top bar ([onboardingHeight] plus
 * [topBarHeight] pixels) and of [bottomPadding] pixels at the bottom; the map's own my-location
 * button then does what the screen's does ([onMyLocationClick]).
 */
fun updateCameraPadding(
    cameraState: LocationState?,
    context: Context,
    bottomPadding: Int,
    onMyLocationClick: () -> Unit,
    onboardingHeight: Int,
    topBarHeight: Int,
) {
    val state = cameraState ?: return
    state.updatePadding(context, onboardingHeight + topBarHeight, bottomPadding)
    state.map?.setOnMyLocationButtonClickListener {
        onMyLocationClick()
        true
    }
}

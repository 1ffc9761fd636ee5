package app.payment2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.strings.LocalStringResolver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.stripe.android.uicore.elements.IdentifierSpec
import kotlinx.coroutines.awaitCancellation
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiVehicle

/** The taxi screens' names for the tab's map, its ride and the map place picker's ViewModel. */
typealias LocationState = app.map.LocationState
typealias RideViewModel = app.ride.taxi.RideViewModel
typealias TaxiChoosePlaceOnMapViewModel = app.map.choose.ChoosePlaceOnMapState

/** The payment SDK's form field identifier (stripe-ui-core's IdentifierSpec), under the name the form helpers use. */
typealias FieldIdentifier = IdentifierSpec

fun IdentifierSpec.Companion.fromKey(key: String): IdentifierSpec = get(key)

/** The taxi screens' colours. */
val LocalAppColors = staticCompositionLocalOf { theme.Palette }

/** How a chosen place is written on the place card. */
fun interface PlaceFormatter {
    fun format(place: Place): String
}

val LocalPlaceFormatter = staticCompositionLocalOf { PlaceFormatter { place -> place.address.ifEmpty { place.name } } }

/** Which stop of the route is being chosen (the icons follow this order). */
enum class TaxiStopPosition { Start, Mid, End }

/** The taxis shown around the pick-up while it is chosen. */
class MarkerManager {
    var map: GoogleMap? = null
    private val markers = mutableListOf<Marker>()

    fun show(vehicles: List<*>) {
        clear()
        vehicles.filterIsInstance<TaxiVehicle>().forEach { vehicle ->
            map?.addMarker(MarkerOptions().position(vehicle.position.asLatLng()))?.let(markers::add)
        }
    }

    fun clear() {
        markers.forEach(Marker::remove)
        markers.clear()
    }
}

/** The place card's content: which stop, the place (or its search), and the confirm button. */
@Composable
fun PlaceCardContent(formatter: PlaceFormatter, place: Place?, isSearching: Boolean, onConfirm: () -> Unit, canConfirm: Boolean, position: TaxiStopPosition) {
    val resolver = LocalStringResolver.current
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        val title = when (position) {
            TaxiStopPosition.Start -> "taxi.choose.destination.pick.up.location"
            TaxiStopPosition.Mid -> "taxi.add.stop"
            TaxiStopPosition.End -> "taxi.choose.destination.destination"
        }
        Text(resolver.resolve(title), style = MaterialTheme.typography.bodySmall)
        Text(if (isSearching) "\u2026" else place?.let(formatter::format).orEmpty(), style = MaterialTheme.typography.titleMedium)
        Button(onClick = onConfirm, enabled = canConfirm, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(resolver.resolve("taxi.confirm.place"))
        }
    }
}

/** Moves the map to the stop's place, if it has one, and then tells that the map is ready. */
suspend fun showInitialPlace(place: Place?, locationState: LocationState, onMapLoaded: () -> Unit) {
    place?.let { locationState.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(it.latLng(), 16f)) }
    onMapLoaded()
}

/** Keeps [vehicles] to the taxis around while the screen is started. */
suspend fun observeVehicles(owner: LifecycleOwner, viewModel: RideViewModel, locationState: LocationState, markerOffsetPx: Float,
                            vehicles: MutableState<List<Any>>) = owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.rideFlowState.collect { vehicles.value = it }
}

/** While the screen is started: the taxis around on the map, and the camera's stops reported. */
suspend fun observeMapMoves(owner: LifecycleOwner, locationState: LocationState, onCameraIdle: (LatLng) -> Unit, markerManager: MarkerManager,
                            context: android.content.Context, viewModel: RideViewModel) = owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    val map = locationState.map
    map?.setOnCameraIdleListener { onCameraIdle(map.cameraPosition.target) }
    try {
        viewModel.rideFlowState.collect(markerManager::show)
    } finally {
        map?.setOnCameraIdleListener(null)
    }
}

fun releaseMarkers(markerManager: MarkerManager, vehicles: MutableState<List<Any>>) {
    markerManager.clear()
    vehicles.value = emptyList()
}

fun attachMarkers(locationState: LocationState, markerManager: MarkerManager) {
    markerManager.map = locationState.map
}

/** A stop other than the pick-up shows no places but its own. */
fun prepareMap(locationState: LocationState) = locationState.clearPlaces()

/** Reports where the camera stops while the screen is started. */
suspend fun observeCameraIdle(owner: LifecycleOwner, locationState: LocationState, onCameraIdle: (LatLng) -> Unit) =
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val map = locationState.map ?: return@repeatOnLifecycle
        map.setOnCameraIdleListener { onCameraIdle(map.cameraPosition.target) }
        try {
            awaitCancellation()
        } finally {
            map.setOnCameraIdleListener(null)
        }
    }

/** The picker's map: no toolbar, the place under its fixed centre icon. */
fun configureMap(locationState: LocationState) {
    locationState.map?.uiSettings?.isMapToolbarEnabled = false
}

/** Hands each confirmed place to [onSelect] while the screen is started. */
suspend fun observeSelectionResult(state: TaxiChoosePlaceOnMapViewModel, lifecycle: Lifecycle, onSelect: (Place) -> Unit, viewModel: RideViewModel) =
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        state.selection.collect(onSelect)
    }

/** Keeps the map clear of the top bar and the place card while the screen is started. */
suspend fun observeMapState(viewModel: RideViewModel, lifecycle: Lifecycle, state: TaxiChoosePlaceOnMapViewModel, locationState: State<LocationState?>) =
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        kotlinx.coroutines.flow.combine(viewModel.topInsetPx, viewModel.sheetHeightFlow) { top, bottom -> top to bottom }.collect { (top, bottom) ->
            locationState.value?.map?.setPadding(0, top, 0, bottom)
        }
    }

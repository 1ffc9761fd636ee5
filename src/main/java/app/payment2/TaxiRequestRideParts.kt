package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.collect.TaxiRideContent
import app.map.LocationState
import com.google.android.gms.maps.model.LatLng
import kotlin.time.Duration
import kotlinx.coroutines.delay
import strings.StringResolver
import tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewModel
import tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewState
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.rider.data.taxi.TaxiClass
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.taxi.TaxiVehicle
import tormevan.rider.data.vehicle.SelectedPaymentMethod

/**
 * The request sheet's body: the order sheet (TaxiRideContent) with the way to pay in its option
 * row; its button requests the chosen class once a request may be sent. The comment field and the
 * schedule ask the request (of this route's entry) for their screens, and the field shows its comment.
 */
@Composable
fun RideRequestSheetContent(
    selectedClass: TaxiClass?,
    requestState: RequestTaxiRideViewState?,
    taxiClasses: TaxiClassesResponseSuccess,
    args: TaxiRequestRideArgs,
    selectedClassId: MutableIntState,
    paymentMethodName: String,
    paymentMethodIcon: String?,
    paymentMethodDescription: String?,
    onPaymentMethodClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onPaymentSelect: (SelectedPaymentMethod?) -> Unit,
    @Suppress("UNUSED_PARAMETER") promoCode: String,
    priceFormatter: StringResolver,
    isLoading: Boolean,
    onTaxiClassSelect: (Int) -> Unit,
    isRequestEnabled: Boolean,
    request: RequestTaxiRideViewModel = hiltViewModel(),
) = TaxiRideContent(
    selectedClass, requestState, taxiClasses, args, selectedClassId, paymentMethodName, paymentMethodDescription.orEmpty(),
    paymentMethodIcon.orEmpty(), onPaymentMethodClick,
    { event -> if (event is String) request.onCommentClick(event, taxiClasses) else request.onScheduleClick() },
    request.comment, priceFormatter, requestState != null,
    { chosen -> if (isRequestEnabled && chosen != null) onTaxiClassSelect(chosen.id) }, isLoading,
)

/** A marker on [map] at [at] while this is shown. */
@Composable
private fun PlaceMarker(map: LocationState, at: LatLng, title: String) {
    DisposableEffect(map, at) {
        val marker = map.addMarker(at, title)
        onDispose { marker.remove() }
    }
}

@Composable
fun StopMarker(map: LocationState, stop: LatLng) = PlaceMarker(map, stop, "stop")

@Composable
fun DestinationMarker(map: LocationState, destination: LatLng) = PlaceMarker(map, destination, "destination")

@Composable
fun RoutePolyline(map: LocationState, route: List<LatLng>) {
    DisposableEffect(map, route) {
        val line = map.addRoute(route)
        onDispose { line?.remove() }
    }
}

/**
 * The taxis around: read again every [refreshInterval] from [startTime] on, each drawn at its
 * place ([onMove]), a tap on one handed to [onClick].
 */
@Composable
fun VehicleMarkers(
    map: LocationState,
    refresh: () -> Unit,
    onClick: (TaxiVehicle) -> Unit,
    onMove: (TaxiVehicle, LatLng) -> Unit,
    vehicles: List<TaxiVehicle>?,
    onShown: () -> Unit,
    refreshInterval: Duration,
    startTime: Long,
) {
    LaunchedEffect(refreshInterval, startTime) {
        while (true) {
            refresh()
            delay(refreshInterval)
        }
    }
    val shown = remember(vehicles) { vehicles.orEmpty() }
    DisposableEffect(map, shown) {
        val markers = shown.map { vehicle ->
            val at = vehicle.position.asLatLng()
            onMove(vehicle, at)
            map.addMarker(at, vehicle.plate)
        }
        map.map?.setOnMarkerClickListener { marker ->
            shown.firstOrNull { it.position.asLatLng() == marker.position }?.let(onClick) != null
        }
        onShown()
        onDispose {
            map.map?.setOnMarkerClickListener(null)
            markers.forEach { it.remove() }
        }
    }
}

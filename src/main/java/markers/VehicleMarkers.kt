package markers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import map.LocationState
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.data.rent.RentalVehiclesResponse
import java.util.Locale

/**
 * The rental cars on the map, one marker per place (cars standing together share one): a car's
 * marker names its model and price, the [selected] car's stands out. A tap on a car's marker calls
 * [onVehicleClick], on a shared one [onClusterClick] with its cars and place; a long press on a
 * car's info calls [onVehicleLongClick]; the first tap shows the info ([onPreviewChange]), a tap on
 * the map clears it and calls [onMapClick]. Cars of [hiddenIds] and cars whose place is hidden are
 * left out.
 */
@Composable
fun VehicleMarkers(
    locationState: LocationState,
    onMapClick: () -> Unit,
    onVehicleClick: (RentalVehicle) -> Unit,
    onClusterClick: (List<RentalVehicle>, LatLng) -> Unit,
    onVehicleLongClick: (RentalVehicle) -> Unit,
    vehicles: RentalVehiclesResponse?,
    currency: String?,
    onRendered: () -> Unit,
    selected: RentalVehicle?,
    preview: RentalVehicle?,
    onPreviewChange: (RentalVehicle?) -> Unit,
    hiddenIds: List<Int>,
) {
    val map = locationState.map ?: return
    DisposableEffect(locationState, vehicles, selected, preview, hiddenIds, currency) {
        val shown = vehicles?.vehicles.orEmpty().filter { it.id !in hiddenIds && !it.locationHidden }
        val markers: List<Marker> = shown.groupBy { it.coordinates.toLatLng() }.mapNotNull { (place, cars) ->
            val options = MarkerOptions().position(place)
            if (cars.size == 1) {
                val car = cars.single()
                val model = vehicles?.models?.firstOrNull { it.id == car.modelId }
                options.title(model?.name ?: car.name)
                    .snippet(model?.price ?: model?.let { "%.2f %s".format(Locale.ROOT, it.pricePerDay, currency.orEmpty()).trim() })
                if (car.id == selected?.id) options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
            } else {
                options.title(cars.size.toString())
            }
            map.addMarker(options)?.also { marker ->
                marker.tag = cars
                if (preview != null && cars.singleOrNull()?.id == preview.id) marker.showInfoWindow()
            }
        }
        map.setOnMarkerClickListener { marker ->
            @Suppress("UNCHECKED_CAST")
            val cars = marker.tag as? List<RentalVehicle> ?: return@setOnMarkerClickListener false
            if (cars.size == 1) {
                onPreviewChange(cars.single())
                onVehicleClick(cars.single())
            } else {
                onClusterClick(cars, marker.position)
            }
            true
        }
        map.setOnInfoWindowLongClickListener { marker ->
            @Suppress("UNCHECKED_CAST")
            (marker.tag as? List<RentalVehicle>)?.singleOrNull()?.let(onVehicleLongClick)
        }
        map.setOnMapClickListener {
            onPreviewChange(null)
            onMapClick()
        }
        onRendered()
        onDispose {
            markers.forEach(Marker::remove)
            map.setOnMarkerClickListener(null)
            map.setOnInfoWindowLongClickListener(null)
            map.setOnMapClickListener(null)
        }
    }
}

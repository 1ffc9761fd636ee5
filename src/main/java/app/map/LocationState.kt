package app.map

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.settings.TimeSettings
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

/**
 * The taxi tab's map as its screens drive it: the route's markers, the places shown, the padding
 * the bars leave free and the camera. [map] is null until the map has loaded; until then nothing
 * is drawn.
 */
class LocationState(val map: GoogleMap?) {
    /** A marker put on the map, taken off by [remove]. */
    class PlacedMarker(private val marker: Marker?) {
        fun remove() {
            marker?.remove()
        }
    }

    private val places = mutableListOf<Marker>()

    fun addStartMarker(context: Context, at: LatLng, color: Int, endColor: Int) = PlacedMarker(add(at, "start"))

    fun addDestinationMarker(context: Context, at: LatLng, color: Int, endColor: Int) = PlacedMarker(add(at, "destination"))

    fun addPickupMarker(context: Context, at: LatLng, color: Int, endColor: Int) = PlacedMarker(add(at, "pickup"))

    /** A marker with [title] at [at] (a stop, a taxi). */
    fun addMarker(at: LatLng, title: String?) = PlacedMarker(add(at, title))

    /** The pick-up of the route asked for. */
    fun addOriginMarker(context: Context, origin: Place, color: Int, markerColor: Int) = addStartMarker(context, origin.latLng(), color, markerColor)

    /** The chosen class's name and price at the pick-up. */
    fun addClassLabel(context: Context, origin: Place, offer: TaxiClassesResponseSuccess, classId: Int) =
        PlacedMarker(offer.classes.firstOrNull { it.id == classId }?.let { add(origin.latLng(), "${it.name} ${it.price}") })

    /** The route's line. */
    fun addRoute(points: List<LatLng>): Polyline? = map?.addPolyline(PolylineOptions().addAll(points))

    /** While started, each stop of the camera counts a move; the first one ends the first load. */
    suspend fun observeCamera(lifecycle: Lifecycle, settings: TimeSettings, isFirstLoad: MutableState<Boolean>, cameraMoveCount: MutableIntState) =
        onCameraIdle(lifecycle) {
            isFirstLoad.value = false
            cameraMoveCount.intValue++
        }

    /** Shows a marker for each place of [list] (places or points), in place of those shown before. */
    fun showPlaces(context: Context, list: List<*>) {
        clearPlaces()
        list.mapNotNull { latLng(it)?.let { at -> add(at, (it as? Place)?.name) } }.forEach(places::add)
    }

    fun clearPlaces() {
        places.forEach(Marker::remove)
        places.clear()
    }

    /** Keeps the map's content clear of [top] pixels of bars and [bottom] pixels of sheet. */
    fun updatePadding(context: Context, top: Int, bottom: Int) {
        map?.setPadding(0, top, 0, bottom)
    }

    /** Keeps the map's content clear of the top bar and of the bottom bar with a sheet above it (the rental tab). */
    fun updatePadding(context: Context, topBarHeight: Int, bottomBarHeight: Int, sheetHeight: Int) =
        updatePadding(context, topBarHeight, bottomBarHeight + sheetHeight)

    /** Calls [onIdle] each time the camera stops moving, while [lifecycle] is started. */
    suspend fun onCameraIdle(lifecycle: Lifecycle, onIdle: () -> Unit) {
        val map = map ?: return
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            suspendCancellableCoroutine<Unit> { waiting ->
                map.setOnCameraIdleListener { onIdle() }
                waiting.invokeOnCancellation { map.setOnCameraIdleListener(null) }
            }
        }
    }

    /** Moves the camera to a point, or to fit the points of a route. */
    fun onCameraEvent(context: Context, event: Any?) {
        val map = map ?: return
        val points = (event as? List<*> ?: listOf(event)).mapNotNull(::latLng)
        when {
            points.size == 1 -> map.animateCamera(CameraUpdateFactory.newLatLng(points[0]))
            points.size > 1 -> map.animateCamera(CameraUpdateFactory.newLatLngBounds(points.fold(LatLngBounds.builder()) { b, p -> b.include(p) }.build(), 0))
        }
    }

    /** Moves the camera at once (the sharing tab's camera state, and its map controller, name it so). */
    fun moveCamera(update: CameraUpdate) {
        map?.moveCamera(update)
    }

    fun move(update: CameraUpdate) = moveCamera(update)

    private fun add(at: LatLng, title: String?): Marker? = map?.addMarker(MarkerOptions().position(at).title(title))

    private fun latLng(item: Any?): LatLng? = when (item) {
        is LatLng -> item
        is Place -> item.latLng()
        else -> null
    }
}

package app.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import tormevan.core.data.map.Coordinates

/** What the sharing map's ViewModel asks of the map and its screen (HomeViewModel.mapEvents). */
sealed interface HomeMapEvent {
    /** Moves the camera to [latLng] at [zoom]. */
    data class CenterOn(val latLng: LatLng, val zoom: Float) : HomeMapEvent

    /** Fits the camera to [bounds]. */
    data class FitBounds(val bounds: LatLngBounds) : HomeMapEvent

    /** The device's location is off: the screen asks the rider to turn it on. */
    object EnableLocation : HomeMapEvent

    /** Opens directions to [coordinates] in a maps app. */
    data class OpenDirections(val coordinates: Coordinates) : HomeMapEvent
}

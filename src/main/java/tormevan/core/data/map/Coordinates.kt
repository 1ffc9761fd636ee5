package tormevan.core.data.map

import com.google.android.gms.maps.model.LatLng

/** A point on the map, in degrees. */
data class Coordinates(val latitude: Double = 0.0, val longitude: Double = 0.0) {
    fun toLatLng(): LatLng = LatLng(latitude, longitude)
}

package tormevan.core.data.map

import com.google.android.gms.maps.model.LatLng

/** A GeoJSON polygon: rings of [longitude, latitude] pairs, the outer ring first. */
data class Area(val type: String = "Polygon", val coordinates: List<List<List<Double>>> = emptyList()) {
    /** The outer ring's points. */
    fun points(): ArrayList<LatLng> =
        coordinates.firstOrNull().orEmpty().mapTo(ArrayList()) { LatLng(it[1], it[0]) }
}

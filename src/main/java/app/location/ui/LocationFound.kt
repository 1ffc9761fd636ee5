package app.location.ui

/** A location state that holds the rider's position. */
class LocationFound(val point: GeoPoint)

/** A position on the map; [Unknown] while none is known. */
data class GeoPoint(val latitude: Double, val longitude: Double) {
    companion object {
        val Unknown = GeoPoint(Double.NaN, Double.NaN)
    }
}

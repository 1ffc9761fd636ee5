package tormevan.core.data.map

/** A point on the map, in degrees. */
data class Coordinates(val latitude: Double = 0.0, val longitude: Double = 0.0)

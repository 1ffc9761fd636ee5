package app.map.rental

import android.location.Location
import tormevan.core.data.map.Coordinates

/** The point as a location fix, for the map's camera. */
fun Coordinates.toLocation(): Location = Location("rental").also {
    it.latitude = latitude
    it.longitude = longitude
}

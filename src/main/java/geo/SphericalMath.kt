package geo

import app.home.SphericalGeometry
import com.google.android.gms.maps.model.LatLng

/** Distances on the earth's sphere, as the map's search radius measures them. */
object SphericalMath {
    /** The point [distance] metres from [from] towards [heading] (degrees clockwise from north). */
    @JvmStatic
    fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng = SphericalGeometry.offsetLatLng(from, distance, heading)
}

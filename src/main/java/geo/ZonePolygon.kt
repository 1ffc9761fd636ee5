package geo

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon

/**
 * A zone's shape as the map draws it: its outline (a closed ring, the last point repeats the
 * first) and its tag, the zone it stands for.
 */
class ZonePolygon(private val outline: List<LatLng>, private val tag: Any?) {
    /** A copy of the outline's points, which the caller may change. */
    fun points(): ArrayList<LatLng> = ArrayList(outline)

    fun tag(): Any? = tag

    companion object {
        /** The shape of a polygon drawn on the map. */
        fun of(polygon: Polygon) = ZonePolygon(polygon.points, polygon.tag)
    }
}

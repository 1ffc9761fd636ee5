package mapmodel

import com.google.android.gms.maps.model.LatLng

/** A spot the map searches around: the camera shows the area about its centre. */
class MapCircle(private val center: LatLng) {
    fun center(): LatLng = center
}

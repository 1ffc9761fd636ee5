package geo

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** The position of a device location on the map. */
fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

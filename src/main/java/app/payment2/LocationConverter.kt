/*
 * Converts an Android Location to a Maps LatLng, keeping only latitude and longitude.
 */
package app.payment2

import android.location.Location
import com.google.android.gms.maps.model.LatLng

object LocationConverter {
    fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)
}

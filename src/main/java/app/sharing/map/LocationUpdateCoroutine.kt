/*
 * Forwards the location's longitude and latitude to zoneProvider; a null location passes null
 * coordinates.
 */
package app.sharing.map

import android.location.Location

suspend fun MapViewModel.updateLocation(featureId: Int, location: Location?) =
    zoneProvider.updateLocation(featureId, location?.longitude, location?.latitude, null)

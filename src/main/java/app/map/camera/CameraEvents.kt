package app.map.camera

import android.location.Location
import com.google.android.gms.maps.model.LatLngBounds

/** Moves the map's camera so that [bounds] fit the view. */
data class FitBoundsEvent(val bounds: LatLngBounds)

/** Centres the map's camera on [location]. */
data class MoveToLocationEvent(val location: Location)

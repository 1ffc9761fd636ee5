package camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import observer.LocationObserver

/** Whether the rider's location is known: the location dialogs' view of the location source. */
class CameraRepository(private val observer: LocationObserver) {
    fun statusFlow(): Flow<LocationStatus> = observer.locationAvailable.map { LocationStatus(it == true) }
}

data class LocationStatus(val isAvailable: Boolean)

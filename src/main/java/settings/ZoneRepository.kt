package settings

import kotlinx.coroutines.flow.StateFlow
import observer.LocationObserver

/** The location dialog's source: null until known, then whether the rider's location is available. */
class ZoneRepository(private val observer: LocationObserver) {
    fun preferences(): StateFlow<Boolean?> = observer.locationAvailable
}

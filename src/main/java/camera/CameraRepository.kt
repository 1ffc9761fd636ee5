package camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import observer.LocationObserver

/**
 * The status source under the name the camera screens and the location dialogs use: the session's
 * status ([observeStatus]) and whether the rider's location is known ([statusFlow]).
 */
class CameraRepository(private val observer: LocationObserver, private val session: repository.CameraRepository) {
    fun observeStatus(): StateFlow<CameraStatus> = session.observeStatus()

    fun statusFlow(): Flow<LocationStatus> = observer.locationAvailable.map { LocationStatus(it == true) }
}

typealias CameraStatus = repository.AppStatus

data class LocationStatus(val isAvailable: Boolean)

package repository

import android.location.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Takes the rider's new locations: keeps the last one and reports it to the backend.
 */
class LocationHandler(private val api: RiderApi) {
    private val last = MutableStateFlow<Location?>(null)
    val lastLocation: StateFlow<Location?> = last.asStateFlow()

    suspend fun handleLocation(location: Location) {
        last.value = location
        api.sendLocation(RiderPosition(location.latitude, location.longitude, location.accuracy, location.time))
    }
}

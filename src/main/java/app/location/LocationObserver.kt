package app.location

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tormevan.core.location.LocationObserverBase

/**
 * The rider's location as the map screens read it, from the app's location observer (the
 * container's singleton): the last fix, and whether the device gives locations.
 */
class LocationObserver(private val source: LocationObserverBase) {
    /** The last known fix, null until one arrived. */
    val location: StateFlow<Location?> get() = source.location

    /** Whether location is switched on and answered. */
    val enabled: StateFlow<Boolean> = source.locationAvailable.map { it == true }
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Unconfined), SharingStarted.Eagerly, source.locationAvailable.value == true)
}

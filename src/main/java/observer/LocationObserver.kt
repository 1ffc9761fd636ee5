package observer

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The rider's location source as the screens see it.
 */
interface LocationObserver {
    /** Null until known, then whether location updates arrive. */
    val locationAvailable: StateFlow<Boolean?>

    /** Reads the last known location in [scope] and hands it to [dataConsumer] (null if none). */
    fun trackLocation(dataConsumer: ((Location?) -> Unit)?, scope: CoroutineScope)
}

package app.taxi.ui

import android.location.Location
import app.location.LocationObserver
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The rider's last location, as the taxi tab reads it. */
internal val LocationObserver.lastLocationFlow: StateFlow<Location?> get() = location

/** Whether locations are coming (an unknown state counts as not). */
internal val LocationObserver.locationEnabledFlow: StateFlow<Boolean> get() = LocationEnabled(locationAvailable)

@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
private class LocationEnabled(private val available: StateFlow<Boolean?>) : StateFlow<Boolean> {
    override val value: Boolean get() = available.value == true
    override val replayCache: List<Boolean> get() = listOf(value)
    override suspend fun collect(collector: FlowCollector<Boolean>): Nothing {
        available.map { it == true }.distinctUntilChanged().collect(collector)
        error("a state flow never ends")
    }
}

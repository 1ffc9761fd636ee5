/*
 * Collects the settings flow derived from the location state into the given int state through an
 * EventCollector. It suspends for as long as that flow emits.
 */
package app.map.rental

import app.events.EventCollector
import app.home.SettingsFlowSource
import kotlinx.coroutines.CoroutineScope

class StateCollectLambda(
    private val locationSource: LocationState,
    private val stateSink: androidx.compose.runtime.MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = SettingsFlowSource.observe(locationSource)
        flow.collect(EventCollector(19, stateSink))
    }
}

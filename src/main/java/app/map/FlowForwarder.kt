/*
 * Routes each event from the view model's event stream into a ride lifecycle collector.
 */
package app.map

import androidx.compose.runtime.MutableState as e0_2
import app.collector.RideLifecycleCollector
import app.intercom.compose.StateController
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's event stream; never returns normally. */
internal suspend fun CoroutineScope.flowForwarder(
    viewModel: HomeViewModel,
    stateFlow: e0_2<*>,
    sourceFlow: StateController,
): Nothing {
    // One collector instance, built from this scope, the state and the controller, handles every
    // event.
    viewModel.events.a.collect(
        RideLifecycleCollector(this, stateFlow, sourceFlow)
    )
}

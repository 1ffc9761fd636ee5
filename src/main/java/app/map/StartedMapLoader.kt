package app.map

import androidx.compose.runtime.MutableState as e0_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.Lifecycle.State as x_2
import androidx.lifecycle.LifecycleOwner as y_2
import app.controlflow.ControlFlowCategory

/**
 * Runs [ControlFlowSuspend] each time the lifecycle reaches STARTED.
 * Only does so when markers are present, no category is set yet and the ready flag is on.
 */
internal suspend fun startedMapLoader(
    mapRefFlow: e0_2<ControlFlowCategory?>,
    readyFlow: e0_2<Boolean>,
    viewModel: HomeViewModel,
    markers: List<*>?,
    lifecycleOwner: y_2,
) {
    // The guard reads each flow once, before registering. If any condition fails, nothing is
    // registered for the lifecycle.
    if (markers == null || mapRefFlow.value != null || !readyFlow.value) {
        return
    }
    v0_2.k(
        lifecycleOwner,
        x_2.STARTED,
        ControlFlowSuspend(
            mapRefFlow,
            readyFlow,
            viewModel,
            null,
            lifecycleOwner,
            markers,
        ),
    )
}

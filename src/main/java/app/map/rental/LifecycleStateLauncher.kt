/*
 * Runs a StateCollectLambda each time the lifecycle reaches STARTED and cancels it when the
 * lifecycle falls below STARTED. The int state is therefore updated only while started. This call
 * suspends until the lifecycle is destroyed.
 */
package app.map.rental

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleStateLauncher(
    private val lifecycle: Lifecycle,
    private val locationSource: LocationState,
    private val stateSink: androidx.compose.runtime.MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = StateCollectLambda(locationSource, stateSink)
        
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, flow)
    }
}

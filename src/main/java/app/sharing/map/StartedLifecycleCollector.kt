/*
 * Runs the location flow collection only while the lifecycle owner is at least STARTED.
 * repeatOnLifecycle starts a fresh LocationFlowCollector each time that state is reached and
 * cancels it when the owner drops below it. run suspends until the owner is destroyed.
 */
package app.sharing.map

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val location: E8.g_2,
    private val viewModel: RideRepository,
    private val nearbyState: MutableState<Boolean>,
    private val slowState: MutableState<Boolean>,
    private val counterState: MutableIntState,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LocationFlowCollector(
                location,
                viewModel,
                nearbyState,
                slowState,
                counterState,
                loadingState
            ).run(this)
        }
    }
}

/*
 * Collects the settings flow observed for the given location and hands every emission to a
 * NearbyStateCollector, which recomputes the nearby, slow, counter and loading states. Collection
 * suspends until the flow completes or the calling coroutine is cancelled.
 */
package app.sharing.map

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.home.SettingsFlowSource
import kotlinx.coroutines.CoroutineScope

class LocationFlowCollector(
    private val location: E8.g_2,
    private val viewModel: RideRepository,
    private val nearbyState: MutableState<Boolean>,
    private val slowState: MutableState<Boolean>,
    private val counterState: MutableIntState,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run(scope: CoroutineScope) {
        SettingsFlowSource.observe(location).collect(
            NearbyStateCollector(
                viewModel,
                location,
                nearbyState,
                slowState,
                counterState,
                loadingState
            )
        )
    }
}

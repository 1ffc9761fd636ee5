/*
 * Recomputes four Compose states each time the observed flow emits. The emitted value is ignored;
 * the repository's current zone items are read instead.
 */
package app.sharing.map

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.common.MapCameraUtils
import kotlinx.coroutines.flow.FlowCollector

class NearbyStateCollector(
    private val viewModel: RideRepository,
    private val userLocation: E8.g_2,
    private val nearbyState: MutableState<Boolean>,
    private val slowState: MutableState<Boolean>,
    private val counterState: MutableIntState,
    private val loadingState: MutableState<Boolean>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val nearbyEntries = viewModel.zoneItems.value
        // Nearby is true only when isRideBlocked(false) holds, the list is non-null, and an entry
        // has a badge; a null list gives false.
        val hasNearbyMarkers = if (viewModel.isRideBlocked(false) && nearbyEntries != null) {
            val hasEntries = nearbyEntries.any { it.zone.badge != null }
            // the distance is only measured when an entry with a badge exists
            hasEntries && MapCameraUtils.visibleDistance(userLocation) > 1.0E4f
        } else {
            false
        }
        nearbyState.value = hasNearbyMarkers
        // Slow is forced false while nearby is true; otherwise it is true when userLocation.d().b
        // is at most 13.6.
        slowState.value = if (nearbyState.value) false else userLocation.d().b <= 13.6f
        // Rises by one on every emission, whatever the flags become.
        counterState.intValue = counterState.intValue + 1
        loadingState.value = false
    }
}

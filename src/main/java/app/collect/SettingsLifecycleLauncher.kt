/*
 * Each time the lifecycle enters STARTED, builds the settings flow from the location state and
 * collects it into a new RideSettingsCollector that holds the location state, the rider settings
 * and both state values; leaving STARTED cancels that collection.
 */
package app.collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.SettingsFlowSource
import app.location.LocationState
import app.state.AnimatedFloat
import app.state.MutableState
import app.taxi.ui.RideSettingsCollector
import kotlinx.coroutines.CoroutineScope

class SettingsLifecycleLauncher(
    private val lifecycleOwner: Lifecycle,
    private val source: LocationState,
    private val settings: tormevan.rider.data.app.RiderSettings,
    private val valueA: MutableState<*>,
    private val valueB: AnimatedFloat,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the lifecycle is destroyed, so invoke does not return before then unless
        // it is cancelled.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SettingsFlowSource.settingsFlow(source)
                .collect(
                    RideSettingsCollector(
                        source,
                        settings,
                        valueA,
                        valueB,
                    )
                )
        }
    }
}

/*
 * Runs CollectSharingSource on the map and sink each time the lifecycle reaches STARTED;
 * repeatOnLifecycle cancels it below STARTED and restarts it later.
 */
package app.sharing.map

import androidx.compose.runtime.MutableState as e0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import location.LocationState

internal suspend fun CollectOnStarted(lifecycleOwner: LifecycleOwner, map: LocationState, sink: e0_2<Boolean?>) {
	lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { CollectSharingSource(map, sink) }
}

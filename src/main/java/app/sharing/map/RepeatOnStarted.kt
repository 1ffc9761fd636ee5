/*
 * Runs a ScopeCollector for the view model each time the lifecycle reaches STARTED, cancelling it
 * below STARTED.
 */
package app.sharing.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RepeatOnStarted(lifecycleOwner: LifecycleOwner, viewModel: SharingViewModel) {
	lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ScopeCollector(viewModel, null))
}

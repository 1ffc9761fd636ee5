package app.map

import androidx.lifecycle.v0_2
import androidx.lifecycle.Lifecycle.State as x_2
import androidx.lifecycle.LifecycleOwner as y_2

/** Runs [AppContext] each time the lifecycle reaches STARTED. */
internal suspend fun lifecycleCollector(lifecycleOwner: y_2, viewModel: HomeViewModel) {
    // Unlike startedMapLoader, no precondition is checked, so registration always happens.
    v0_2.k(lifecycleOwner, x_2.STARTED, AppContext(viewModel, null))
}

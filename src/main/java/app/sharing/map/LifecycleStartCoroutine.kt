/*
 * Calls viewModel.start() on each entry into STARTED and cancels it when the owner drops below
 * STARTED.
 */
package app.sharing.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

private suspend fun LifecycleOwner.startViewModelWhenStarted(viewModel: MapViewModel) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.start()
    }
}

/*
 * Runs collectStates each time the view lifecycle reaches STARTED and cancels it when the view
 * drops below STARTED.
 */
package app.features.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tormevan.app.features.BlankFragment

suspend fun BlankFragment.observeWhileStarted() {
  viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectStates() }
}

/*
 * Each lifecycle event writes the owner's current state into a Compose state, so composables
 * reading it recompose.
 */
package observers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Keeps [state] at the observed lifecycle's current state. */
@Suppress("UNUSED_PARAMETER")
class StateObserver(val kind: Int, val state: MutableState<Any?>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Stores the resulting Lifecycle.State, such as RESUMED, not the event that led to it.
        state.value = source.lifecycle.currentState
    }
}

package viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's state, starting at [initialState]; [onStart] is started once with [scope]'s context,
 * to do the screen's work (loading what it shows).
 */
class StateHolder<S>(scope: CoroutineScope, initialState: S, onStart: (CoroutineContext) -> kotlin.Unit) {
    /** Marks a screen's state type. */
    interface UiState

    private val mutable = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutable

    init {
        onStart(scope.coroutineContext)
    }

    fun update(transform: S.() -> S) {
        mutable.value = mutable.value.transform()
    }
}

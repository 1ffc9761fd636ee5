package base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * A screen's state, starting at [initialState]; [onStart] runs once in [scope] as the store starts.
 */
class StateStore<S : Any>(scope: CoroutineScope, initialState: S, onStart: (() -> kotlin.Unit)? = null) {
    /** Marks a screen's state type. */
    interface State

    private val mutable = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutable.asStateFlow()

    // Started on the scope's next dispatch, not in this constructor: the start may update this state, which its
    // owner assigns only once the constructor has returned.
    init {
        if (onStart != null) scope.launch {
            yield()
            onStart()
        }
    }

    fun update(transform: (S) -> S): kotlin.Unit = mutable.update(transform)
}

package base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A screen's state, starting at [initialState]; [onStart] runs once in [scope] as the store starts.
 */
class StateStore<S : Any>(scope: CoroutineScope, initialState: S, onStart: (() -> kotlin.Unit)? = null) {
    /** Marks a screen's state type. */
    interface State

    private val mutable = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutable.asStateFlow()

    init {
        if (onStart != null) scope.launch { onStart() }
    }

    fun update(transform: (S) -> S): kotlin.Unit = mutable.update(transform)
}

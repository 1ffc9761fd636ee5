package mvi

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A screen's state, starting at [initialState]; [mutationCollector] is started once with the
 * context of [scope], to feed the state from the screen's own flows.
 */
open class StateStore<S : StateStore.State>(
    scope: CoroutineScope,
    initialState: S,
    mutationCollector: ((CoroutineContext) -> kotlin.Unit)? = null,
) {
    /** Marks a screen's state type. */
    interface State

    private val mutable = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutable.asStateFlow()

    init {
        mutationCollector?.invoke(scope.coroutineContext)
    }

    fun update(transform: S.() -> S) = mutable.update { it.transform() }
}

package mvi

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A screen's state, starting at [initialState]; [mutationCollector] is started once with the
 * context of [scope], to feed the state from the screen's own flows, when the state is first read
 * (the screen's model is built by then, so the collector may update it at once).
 */
open class StateStore<S : StateStore.State>(
    scope: CoroutineScope,
    initialState: S,
    mutationCollector: ((CoroutineContext) -> kotlin.Unit)? = null,
) {
    /** Marks a screen's state type. */
    interface State

    private val mutable = MutableStateFlow(initialState)
    private var start = mutationCollector?.let { { it(scope.coroutineContext) } }
    val state: StateFlow<S>
        get() {
            start?.also { start = null }?.invoke()
            return mutable.asStateFlow()
        }

    fun update(transform: S.() -> S) = mutable.update { it.transform() }
}

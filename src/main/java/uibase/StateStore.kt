package uibase

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** A screen's state, starting at [initialState]; [onStart] is started once with [scope]'s context. */
class StateStore<S : StateStore.ViewState>(
    scope: CoroutineScope,
    initialState: S,
    onStart: ((CoroutineContext) -> kotlin.Unit)? = null,
) {
    /** Marks a screen's state type. */
    interface ViewState

    private val mutable = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutable.asStateFlow()

    // Started on the scope's next dispatch, not in this constructor: the start may update this state, which its
    // owner assigns only once the constructor has returned.
    init {
        if (onStart != null) scope.launch {
            yield()
            onStart(scope.coroutineContext)
        }
    }

    fun update(transform: (S) -> S) = mutable.update(transform)
}

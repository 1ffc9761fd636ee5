package viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * A screen's state, starting at [initialState]; [onStart] is started once with [scope]'s context,
 * to do the screen's work (loading what it shows). It starts on the scope's next dispatch, not in
 * this constructor: its work may update the holder, which its owner assigns only once it is built.
 */
class StateHolder<S>(scope: CoroutineScope, initialState: S, onStart: (CoroutineContext) -> kotlin.Unit) {
    /** Marks a screen's state type. */
    interface UiState

    private val mutable = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutable

    init {
        scope.launch {
            yield()
            onStart(scope.coroutineContext)
        }
    }

    fun update(transform: S.() -> S) {
        mutable.value = mutable.value.transform()
    }
}

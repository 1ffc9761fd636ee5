package uy

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A screen's state, starting at [initialState]; [onStart] is started once with [scope]'s context. */
open class StateMachine<S : Any>(scope: CoroutineScope, initialState: S, onStart: ((CoroutineContext) -> kotlin.Unit)? = null) {
    /** Marks a screen's state type. */
    interface State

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

    fun update(transform: (S) -> S) {
        mutable.value = transform(mutable.value)
    }
}

/** A screen's model whose state lives in [state]. */
abstract class BaseViewModel<S : StateMachine.State> : androidx.lifecycle.ViewModel() {
    abstract val state: StateMachine<S>
}

/** A text field's content and the error shown under it (null: none). */
data class TextFieldState(val text: String = "", val error: String? = null)

/** The scan screen's store: the same state machine. */
class StateContainer<S : StateContainer.State>(scope: CoroutineScope, initialState: S, onStart: ((CoroutineContext) -> kotlin.Unit)? = null) :
    StateMachine<S>(scope, initialState, onStart) {
    interface State
}

/** A screen's model whose state lives in the [StateContainer] that [container] gives. */
abstract class StateViewModel<S : StateContainer.State> : androidx.lifecycle.ViewModel() {
    abstract fun container(): StateContainer<S>
}

package viewmodel

import kotlinx.coroutines.flow.update

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** A screen's model whose screen shows [state]. */
abstract class BaseViewModel<S> : ViewModel() {
    /** The state of a screen whose model keeps it in a [StateHolder] (the tutorial). */
    open val uiState: StateHolder<S>? get() = null

    open val state: StateFlow<S> get() = uiState?.state ?: throw IllegalStateException("no state")

    /** Changes the state (a settable one); [dialog] names the dialog to show with it, none when null. */
    @Suppress("UNUSED_PARAMETER")
    protected fun updateState(dialog: Any?, transform: S.() -> S) {
        (state as kotlinx.coroutines.flow.MutableStateFlow<S>).update(transform)
    }
}

package viewmodel

import kotlinx.coroutines.flow.update

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** A screen's model whose screen shows [state]. */
abstract class BaseViewModel<S> : ViewModel() {
    abstract val state: StateFlow<S>

    /** Changes the state (a settable one); [dialog] names the dialog to show with it, none when null. */
    @Suppress("UNUSED_PARAMETER")
    protected fun updateState(dialog: Any?, transform: S.() -> S) {
        (state as kotlinx.coroutines.flow.MutableStateFlow<S>).update(transform)
    }
}

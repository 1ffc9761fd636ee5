package uibase

import androidx.lifecycle.ViewModel

/** A screen's model whose state lives in [state]. */
abstract class StatefulViewModel<S : StateStore.ViewState> : ViewModel() {
    abstract val state: StateStore<S>
}

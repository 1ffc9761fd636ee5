package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** A screen's model whose screen shows [state]. */
abstract class BaseViewModel<S> : ViewModel() {
    abstract val state: StateFlow<S>
}

package viewstate

import androidx.lifecycle.ViewModel

/** A screen's ViewModel whose screen reads one state holder. */
abstract class StateViewModel<S> : ViewModel() {
    abstract val state: Any
}

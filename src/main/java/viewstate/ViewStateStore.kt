package viewstate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A screen's state, read by its screen and changed by its ViewModel ([update]). */
class ViewStateStore<S>(
    @Suppress("unused") private val scope: CoroutineScope,
    initialState: S,
    private val backing: MutableStateFlow<S> = MutableStateFlow(initialState),
) : StateFlow<S> by backing {
    /** The kind of a screen's state. */
    interface State

    interface ViewState

    fun update(transform: (S) -> S) {
        backing.value = transform(backing.value)
    }
}

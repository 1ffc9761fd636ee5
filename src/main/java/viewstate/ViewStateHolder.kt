package viewstate

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A dialog screen's state and its two buttons: each press runs its action in the ViewModel's
 * scope's context.
 */
class ViewStateHolder<S : ViewStateHolder.State>(
    private val scope: CoroutineScope,
    initialState: S,
    private val onCloseButton: (CoroutineContext) -> Unit,
    private val onConfirmButton: (CoroutineContext) -> Unit,
) {
    interface State

    /** How a button shows: enabled, or busy while its action runs. */
    data class ButtonState(val enabled: Boolean = true, val loading: Boolean = false)

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()

    fun update(transform: (S) -> S) {
        mutableState.value = transform(mutableState.value)
    }

    fun closeButtonClicked() = onCloseButton(scope.coroutineContext)

    fun confirmButtonClicked() = onConfirmButton(scope.coroutineContext)
}

package mvi

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import navigation.NavigationController

/**
 * A screen's model whose state lives in the [StateStore] that [stateStore] gives; [navigator] is
 * set by whoever builds it.
 */
abstract class BaseViewModel<S : StateStore.State> : ViewModel() {
    @JvmField
    var navigator: NavigationController? = null

    abstract fun stateStore(): StateStore<S>

    fun viewState(): StateFlow<S> = stateStore().state

    fun navigator(): NavigationController = navigator ?: throw IllegalStateException("navigator not set")

    /** Replaces the state by what [transform] makes of it; [tag] names the change (unused). */
    fun updateState(tag: Any?, transform: S.() -> S) = stateStore().update(transform)

    public override fun onCleared() {
        super.onCleared()
    }
}

package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's model whose state lives in a [StateStore]: a subclass gives the store either as
 * [store] or through [stateStore].
 */
abstract class BaseViewModel<S : Any> : ViewModel() {
    open val store: StateStore<S> get() = stateStore()

    open fun stateStore(): StateStore<S> = store

    fun viewState(): StateFlow<S> = store.state

    /** Replaces the state by what [transform] makes of it. */
    fun updateState(transform: (S) -> S): kotlin.Unit = store.update(transform)

    public override fun onCleared() {
        super.onCleared()
    }
}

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

    /** The state of a screen whose model keeps it in a [StateHolder] instead (the end-ride photo screen). */
    open val stateHolder: StateHolder<S>? get() = null

    val stateFlow: StateFlow<S> get() = stateHolder?.state ?: store.state

    /** As updateState, on the [StateHolder]'s state when there is one; [tag] names the change (unused). */
    fun updateState(@Suppress("UNUSED_PARAMETER") tag: Any?, transform: S.() -> S): kotlin.Unit {
        val holder = stateHolder
        if (holder != null) holder.update(transform) else store.update { it.transform() }
    }

    public override fun onCleared() {
        super.onCleared()
    }
}

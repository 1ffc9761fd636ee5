// Stand-in: obfuscated holder of lifecycle helpers (viewModelScope, repeatOnLifecycle, createSavedStateHandle), handed on to the real library.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

object v0_2 {
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    suspend fun k(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)

    @JvmStatic
    fun c(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}

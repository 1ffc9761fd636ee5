// Invented names of androidx.lifecycle's SavedStateHandle.saveable for a MutableState: each hands on to the real library.
package savedstate

import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty

@OptIn(SavedStateHandleSaveableApi::class)
fun <T> SavedStateHandle.delegateSuppliedPropertyWithDefault(init: () -> MutableState<T>): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
    saveable(stateSaver = androidx.compose.runtime.saveable.autoSaver(), init = init)

@OptIn(SavedStateHandleSaveableApi::class)
object SavedStateDelegates {
    fun <T> saveable(handle: SavedStateHandle, init: () -> MutableState<T>): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
        handle.saveable(stateSaver = androidx.compose.runtime.saveable.autoSaver(), init = init)

    fun <T> delegate(handle: SavedStateHandle, init: () -> MutableState<T>): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
        saveable(handle, init)
}

// Obfuscated name of androidx.lifecycle's SavedStateHandle.saveable for a MutableState: hands on to the real library.
package l6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.autoSaver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import androidx.lifecycle.viewmodel.compose.saveable as realSaveable

@OptIn(SavedStateHandleSaveableApi::class)
fun <T, M : MutableState<T>> SavedStateHandle.saveable(init: () -> M): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
    realSaveable(stateSaver = autoSaver(), init = init)

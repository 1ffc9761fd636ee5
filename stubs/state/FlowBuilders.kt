// Invented holder of Compose's mutableStateOf: hands on to the real runtime.
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FlowBuilders {
    @JvmStatic
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)
}

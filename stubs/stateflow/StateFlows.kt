// Invented name of kotlinx.coroutines.flow's MutableStateFlow factory: hands on to the real one.
package stateflow

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    @JvmStatic
    fun <T> mutable(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

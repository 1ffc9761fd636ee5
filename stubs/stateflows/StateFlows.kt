// Invented holder of kotlinx.coroutines' MutableStateFlow factory: hands on to the real library.
package stateflows

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

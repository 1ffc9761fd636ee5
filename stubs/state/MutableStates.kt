// Invented holder of kotlinx.coroutines' MutableStateFlow factory: hands on to the real library.
package state

import kotlinx.coroutines.flow.MutableStateFlow

object MutableStates {
    fun <T> of(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

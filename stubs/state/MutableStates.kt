// Invented names of kotlinx.coroutines.flow's MutableStateFlow and its factory: each is, or hands on to, the real one.
package state

import kotlinx.coroutines.flow.MutableStateFlow

object MutableStates {
    @JvmStatic
    fun <T> of(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

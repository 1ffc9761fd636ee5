// Invented name of kotlinx.coroutines.flow's MutableStateFlow factory: hands on to the real one.
package kl

import kotlinx.coroutines.flow.MutableStateFlow

object StateFactory {
    @JvmStatic
    fun <T> mutableState(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

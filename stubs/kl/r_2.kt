// Obfuscated name of kotlinx.coroutines.flow's MutableStateFlow factory: a hands on to the real one.
package kl

import kotlinx.coroutines.flow.MutableStateFlow

object r_2 {
    @JvmStatic
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

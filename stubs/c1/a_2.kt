// Stand-in for an obfuscated holder of Compose's state factory (called member only; forwards to the runtime).
package c1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object a_2 {
    /** A snapshot state holding [value] (the initial value of a saveable state). */
    @JvmStatic
    fun <T> z(value: T): MutableState<T> = mutableStateOf(value)
}

// Stand-in for an obfuscated holder of Compose's Int state factory (called member only; forwards to the runtime).
package vc

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object lb_2 {
    /** A snapshot Int state holding [value] (the initial value of a saveable state). */
    @JvmStatic
    fun r(value: Int): MutableIntState = mutableIntStateOf(value)
}

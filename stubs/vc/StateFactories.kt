// Invented holder of Compose's mutableIntStateOf: hands on to the real runtime.
package vc

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object StateFactories {
    @JvmStatic
    fun intState(value: Int): MutableIntState = mutableIntStateOf(value)
}

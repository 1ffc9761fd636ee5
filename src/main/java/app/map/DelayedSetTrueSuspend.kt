/*
 * Calls B_2.m with 100, then sets the given state true.
 */
package app.map

import androidx.compose.runtime.MutableState as e0_2
import ri.B_2

suspend fun delayedSetTrueSuspend(state: e0_2<Boolean>) {
    B_2.m(100L)
    state.value = true
}

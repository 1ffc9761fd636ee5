/*
 * Waits 50 milliseconds without blocking, then sets the held Boolean to true.
 */
package app.sharing.map

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState as ValueHolder

suspend fun ValueHolder<Boolean>.delayedBooleanSetter() {
    delay(50)
    value = true
}

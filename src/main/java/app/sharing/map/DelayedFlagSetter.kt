/*
 * Suspends for 999 milliseconds, then sets the shared flag state to true.
 */
package app.sharing.map

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedFlagSetter(
    private val flagState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        delay(999L)
        flagState.value = true
    }
}

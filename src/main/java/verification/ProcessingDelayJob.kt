/*
 * Once the view state asks for focus, waits 250 ms, calls b on photo and on cleanup if present,
 * then clears requestFocus in the view model's state.
 */
package verification

import androidx.compose.runtime.MutableState as e0_2
import V0.s_2
import q1.N0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun processingDelay(
    photo: s_2,
    cleanup: N0_2?,
    vm: VerificationViewModel,
    vs: e0_2<VerificationViewState>
) {
        if (vs.value.requestFocus) {
            delay(250L)
            photo.b()
            cleanup?.b()
            vm.state.update { it.copy(requestFocus = false) }
        }
}

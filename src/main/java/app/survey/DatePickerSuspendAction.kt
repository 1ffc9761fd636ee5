package app.survey

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer-input handler that forwards taps on the text to a [DatePickerCallback], which reports
 * the tapped character offset to [callback].
 */
class DatePickerSuspendAction(val state: MutableState<Any?>, val callback: (Any?) -> Unit) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(p1: PointerInputScope) {
        // Kind 1 reads the text layout that kind 0 stored in the same state.
        val onTap = DatePickerCallback(state, callback, 1)
        p1.detectTapGestures(onTap = { onTap(it) })
    }
}

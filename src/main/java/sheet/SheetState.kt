package sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/** A bottom sheet's state: shown fully expanded, or hidden. */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetState(val state: SheetState) {
    val isShown: Boolean get() = state.isVisible || state.targetValue != SheetValue.Hidden

    suspend fun show() = state.show()

    suspend fun hide() = state.hide()
}

/** A bottom sheet's state; [confirmValueChange] may veto a change. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberSheetState(confirmValueChange: ((Any) -> Boolean)?): BottomSheetState =
    BottomSheetState(rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { confirmValueChange?.invoke(it) ?: true }))

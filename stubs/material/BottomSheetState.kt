// Stand-in: invented holders of Material 3's modal sheet state (SheetState) as the compiled callers read it: its
// target and current values through draggableState; show and hide hand on to the real state.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import runtime.DerivedStateValue
import runtime.MutableStateValue

enum class BottomSheetValue {
    Hidden, Expanded, PartiallyExpanded;

    companion object {
        fun of(value: SheetValue) = when (value) {
            SheetValue.Hidden -> Hidden
            SheetValue.Expanded -> Expanded
            SheetValue.PartiallyExpanded -> PartiallyExpanded
        }
    }
}

class BottomSheetState(@JvmField val sheet: SheetState) {
    @JvmField val draggableState = DraggableState(sheet)

    class DraggableState(sheet: SheetState) {
        @JvmField val targetValueState = DerivedStateValue { BottomSheetValue.of(sheet.targetValue) }
        @JvmField val currentValueState = MutableStateValue { BottomSheetValue.of(sheet.currentValue) }
    }

    suspend fun show() = sheet.show()

    suspend fun hide() = sheet.hide()
}

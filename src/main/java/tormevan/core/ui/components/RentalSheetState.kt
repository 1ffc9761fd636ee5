@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package tormevan.core.ui.components

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** The rental home's vehicles sheet: expanded or not, and where its top edge lies (NaN until laid out). */
class RentalSheetState(initialValue: SheetValue) {
    class BottomSheetState(initialValue: SheetValue) {
        var currentValue by mutableStateOf(initialValue)
        /** The sheet's top edge in pixels from the top of its container; NaN before the first layout. */
        var offset by mutableFloatStateOf(Float.NaN)
    }

    val bottomSheetState = BottomSheetState(initialValue)
}

@Composable
fun rememberRentalSheetState(initialValue: SheetValue): RentalSheetState = remember { RentalSheetState(initialValue) }

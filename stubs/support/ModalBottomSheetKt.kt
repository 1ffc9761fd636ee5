// Stand-in: invented holder of Material 3's ModalBottomSheet; hands on to the real one (a null shape and zero colours
// and elevation keep Material's defaults).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package support

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import material.BottomSheetState

object ModalBottomSheetKt {
    /**
     * contentColor is ignored here, so the sheet's content always gets Material's default
     * contentColorFor(containerColor), unlike Material's ModalBottomSheet, which uses the colour
     * passed in.
     */
    @JvmStatic
    @Composable
    fun ModalBottomSheet(onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: BottomSheetState, shape: Shape?, tonalElevation: Float,
                         containerColor: Long, contentColor: Long, scrimColor: Long, content: @Composable ColumnScope.() -> Unit) =
        ModalBottomSheet(
            onDismissRequest, modifier ?: Modifier, sheetState.sheet, shape = shape ?: BottomSheetDefaults.ExpandedShape,
            containerColor = if (containerColor == 0L) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong()),
            tonalElevation = tonalElevation.dp, scrimColor = if (scrimColor == 0L) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
            content = content,
        )
}

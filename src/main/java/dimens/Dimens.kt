package dimens

import androidx.compose.ui.unit.dp

/** Spacing shared by the sheets. */
object Dimens {
    /** Below a sheet's last button. */
    val BottomPadding = 24.dp
}

package navigation

import androidx.compose.ui.unit.dp

/** Spacing of the controls over the home map. */
object Dimens {
    /** Between a control and the sheet or panel below it. */
    val sheetSpacing = 16.dp

    /** Between a control and the navigation bar when nothing lies below it. */
    val bottomSpacing = NavigationDimens.bottomPadding
}

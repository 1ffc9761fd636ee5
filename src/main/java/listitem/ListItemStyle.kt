package listitem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A list item's colours in one theme, as ARGB values: the selected (primary) and the unselected (secondary) one. */
data class ItemColors(val primary: Long, val secondary: Long)

/** How a list item card is laid out; the standard card is the only layout. */
sealed interface ListItemStyle {
    /** Added above and below the item's own padding. */
    val verticalInset: Dp

    object Standard : ListItemStyle {
        override val verticalInset = 4.dp
    }
}

/** A checkable row: the check mark's end padding and its colours. */
data class CheckItemStyle(val checkEndPadding: Dp, val lightColors: ItemColors, val darkColors: ItemColors)

/** A radio row's colours. */
data class RadioItemStyle(val lightColors: ItemColors, val darkColors: ItemColors)

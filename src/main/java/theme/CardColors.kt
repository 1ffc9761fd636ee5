package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The text colours of list items, and the line between them. */
data class ItemTextColors(val primaryText: Color, val secondaryText: Color, val selectedSecondaryText: Color, val divider: Color = Palette.horizontalDivider)

val LocalAppColors = staticCompositionLocalOf {
    ItemTextColors(primaryText = AppColors.textPrimary, secondaryText = AppColors.textSecondary, selectedSecondaryText = AppColors.Primary)
}

/** A card's background. */
data class CardColorSet(val container: Color)

@Composable
fun cardColors() = CardColorSet(container = Color.White)

/** A card's border: the selection colour around a chosen card. */
@Composable
fun cardBorderColor(selected: Boolean): Color = if (selected) LocalThemeColors.current.selection else Palette.horizontalDivider

package app.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.LocalThemeColors
import theme.Palette

/** The payment screens' text colours. */
data class PaymentTextColors(val textPrimary: Color, val textSecondary: Color)

val LocalAppColors = staticCompositionLocalOf { PaymentTextColors(AppColors.textPrimary, AppColors.textSecondary) }

/** A card's border: the selection colour around a chosen card. */
@Composable
fun cardBorder(selected: Boolean) = BorderStroke(1.dp, if (selected) LocalThemeColors.current.selection else Palette.horizontalDivider)

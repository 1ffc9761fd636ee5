package theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the taxi order sheet. */
object Palette {
    val accent = AppColors.Primary
    val cardBackground = AppColors.Surface
    val textPrimary = AppColors.textPrimary
    val textSecondary = AppColors.textSecondary
    val horizontalDivider = Color(0xFFE0E3E1)
    val verticalDivider = Color(0xFFE0E3E1)
}

/** The theme's colours for a selection (a chosen card's border, the main button) and for content on it. */
data class ThemeColors(val selection: Color, val content: Color)

val LocalThemeColors = staticCompositionLocalOf { ThemeColors(selection = Palette.accent, content = Color.White) }

/** The app's colour scheme (the taxi request's markers and icons take its primary colour). */
val LocalAppColorScheme = staticCompositionLocalOf { lightColorScheme(primary = Palette.accent) }

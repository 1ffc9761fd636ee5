package theme

import androidx.compose.ui.graphics.Color

/** The app's fixed colours, under the names the screens use. */
object AppColors {
    val textPrimary = Color(0xFF1B1B1F)
    val textSecondary = Color(0xFF5F6368)
    val Primary = Color(0xFF1E6FD9)
    val Negative = Color(0xFFD32F2F)
    val Secondary = textSecondary
    val Hint = Color(0xFF8A8F98)
    val Surface = Color(0xFFF1F3F6)
    /** The taxi request sheet: a field's ground, and the sheet's ground under a class's badge or notice. */
    val inputBackground = Surface
    val badgeBackground = Color(0xFFFFF4D6)
    val noticeBackground = Color(0xFFE8F0FC)
}

/** The colour scheme's text colour, under the name the top-up sheet uses. */
object ColorSchemeHolder {
    val textPrimary = AppColors.textPrimary
}

/** The accent mark (an active rental's dot on the menu button). */
val Accent = AppColors.Primary

/** The theme's colours as the home's map screens read them. */
object AppTheme {
    data class Colors(val surface: Color, val onSurface: Color)

    val colors = Colors(surface = Color.White, onSurface = AppColors.textPrimary)
}

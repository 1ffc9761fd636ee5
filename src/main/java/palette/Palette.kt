package palette

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The colours of the damage report screen. */
object Palette {
    val textPrimary = AppColors.textPrimary
    val textSecondary = AppColors.textSecondary
    val brand = AppColors.Primary
    val surfaceVariant = AppColors.Surface
    /** Behind a control drawn over a photo, and the control's own colour on it. */
    val scrim = Color(0x99000000)
    val onScrim = Color.White
}

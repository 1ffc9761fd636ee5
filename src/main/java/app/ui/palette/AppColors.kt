package app.ui.palette

import androidx.compose.ui.graphics.Color

/** The app's colours that the rental calendar draws with. */
object AppColors {
    val divider = Color(0xFFE0E0E0)
    val fieldBackground = Color(0xFFF1F3F5)
    val textPrimary = Color(0xFF1B1B1F)
    val textWarning = Color(0xFFC62828)
}

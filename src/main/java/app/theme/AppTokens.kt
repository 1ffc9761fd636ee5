package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The home map tabs' colours: markers' accent, the icons' colour ([content]) and their buttons' [background]. */
class AppTokens(private val accent: Color = Color(0xFF1E88E5), val content: Color = Color(0xFF212121), val background: Color = Color.White) {
    fun radius(): Color = accent

    fun contentColor(): Color = content

    fun tint(): Color = background
}

val LocalAppTokens = staticCompositionLocalOf { AppTokens() }

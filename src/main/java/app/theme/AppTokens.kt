package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The taxi tab's colours: markers' accent, the icons' colour and their buttons' background. */
class AppTokens(private val accent: Color = Color(0xFF1E88E5), private val content: Color = Color(0xFF212121), private val background: Color = Color.White) {
    fun radius(): Color = accent

    fun contentColor(): Color = content

    fun tint(): Color = background
}

val LocalAppTokens = staticCompositionLocalOf { AppTokens() }

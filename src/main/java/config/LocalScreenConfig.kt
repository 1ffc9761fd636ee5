package config

import androidx.compose.runtime.staticCompositionLocalOf

/** How the home's screens are laid out: whether content goes under the status bar (edge to edge). */
data class ScreenConfig(val edgeToEdge: Boolean = true)

val LocalScreenConfig = staticCompositionLocalOf { ScreenConfig() }

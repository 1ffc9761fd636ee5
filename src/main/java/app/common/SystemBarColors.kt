package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.localization.Translations
import systembars.NavigationBarAppearance
import systembars.StatusBarAppearance

@Composable
fun SystemStatusBarColor(color: Color, darkIcons: Boolean) = StatusBarAppearance(color, darkIcons)

@Composable
fun SystemNavigationBarColor(color: Color, darkIcons: Boolean) = NavigationBarAppearance(color, darkIcons)

/** The text of [key], under the name the taxi screens use. */
fun Translations.resolve(key: String): String = text(key)

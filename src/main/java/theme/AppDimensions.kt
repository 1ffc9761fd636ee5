package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's small measures: [small] is a hairline's thickness and the inset of a list's dividers. */
data class AppDimensions(val small: Dp = 1.dp)

val LocalAppDimensions = staticCompositionLocalOf { AppDimensions() }

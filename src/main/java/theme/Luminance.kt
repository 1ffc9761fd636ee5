package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Whether [color] is light, so that dark content reads on it. */
fun isLightColor(color: Color): Boolean = color.luminance() > 0.5f

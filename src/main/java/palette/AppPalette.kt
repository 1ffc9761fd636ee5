package palette

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The brand's colours as states, so that a screen redraws when they change: [primary], content on it, and [accent] for a control that is on. */
class AppPalette(val primary: State<Color>, val onPrimary: State<Color>, val accent: State<Color>)

val LocalAppPalette = staticCompositionLocalOf {
    AppPalette(mutableStateOf(AppColors.Primary), mutableStateOf(Color.White), mutableStateOf(AppColors.Primary))
}

package uikit

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat

@Composable
private fun activity(): Activity? {
    var context = LocalContext.current
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    return context as? Activity
}

/** Colours the status bar ([color]) and asks for dark icons on it when [darkIcons]. */
@Composable
fun SystemBarsStyle(color: Color, darkIcons: Boolean, @Suppress("UNUSED_PARAMETER") navigationBar: Boolean, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    val window = activity()?.window ?: return
    SideEffect {
        @Suppress("DEPRECATION")
        window.statusBarColor = color.toArgb()
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }
}

/** Lays the screen out edge to edge, under the system bars. */
@Composable
fun ScreenSetup() {
    val window = activity()?.window ?: return
    SideEffect { WindowCompat.setDecorFitsSystemWindows(window, false) }
}

/** The text stored under [key]. */
fun strings.StringResolver.localized(key: String): String = getString(key)

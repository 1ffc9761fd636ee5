package app.ui.system

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** Colours the status bar (and the navigation bar when [navigationBar]) while the screen shows. */
@Composable
fun SystemBarColors(color: Color, darkIcons: Boolean, navigationBar: Boolean, navigationColor: Color?) =
    app.ui.common.StatusBarColor(color, darkIcons, navigationBar, navigationColor)

/** Gives the bars their colours back when the screen leaves. */
@Suppress("DEPRECATION")
@Composable
fun SystemBarEffect() {
    val window = (LocalContext.current as? Activity)?.window ?: return
    DisposableEffect(window) {
        val status = window.statusBarColor
        val navigation = window.navigationBarColor
        onDispose {
            window.statusBarColor = status
            window.navigationBarColor = navigation
        }
    }
}

package app.home

import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** The screens' frame: the system bars' colour and the space kept above the navigation bar. */
object BoxFactory {
    /** Colours the status bar (and the navigation bar with [navigationBar]); [darkIcons] for a light colour. */
    @Composable
    fun SystemBarsColor(color: Color, darkIcons: Boolean, navigationBar: Boolean, onApplied: (() -> Unit)?) {
        val view = LocalView.current
        SideEffect {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            @Suppress("DEPRECATION")
            window.statusBarColor = color.toArgb()
            @Suppress("DEPRECATION")
            if (navigationBar) window.navigationBarColor = color.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
            onApplied?.invoke()
        }
    }

    @Composable
    fun Footer() {
        Spacer(Modifier.navigationBarsPadding())
    }
}

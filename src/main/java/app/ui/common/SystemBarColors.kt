/*
 * Recolours the status bar, and optionally the navigation bar, of the window behind the current
 * view. It also caches translation lookups with remember, so a key is fetched again only when the
 * translations object or the key changes.
 */
package app.ui.common

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import app.ui.theme.Translations

/** Colours the status and navigation bars of the screen's window; [darkIcons] for light colours. */
@Suppress("DEPRECATION")
@Composable
fun SystemBarColors(color: Color, darkIcons: Boolean, navigationBar: Boolean) {
    val view = LocalView.current
    SideEffect {
        var context = view.context
        // Unwraps ContextWrappers until an Activity appears. The lookup runs inside the effect, so
        // it is repeated after every successful composition.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        // If the chain ends without an Activity, the effect stops and nothing is coloured.
        val window = (context as? Activity)?.window ?: return@SideEffect
        window.statusBarColor = color.toArgb()
        // There is no separate navigation colour here, so both bars get color.
        if (navigationBar) window.navigationBarColor = color.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
    }
}

/** The text of [key], looked up once per key. */
@Composable
fun rememberTranslation(translations: Translations, key: String): String = remember(translations, key) { translations.get(key) }

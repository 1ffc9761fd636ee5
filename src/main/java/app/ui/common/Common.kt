/*
 * Holds two small helpers. The first passes a key straight to the given translations. The second
 * recolours the hosting Activity's system bars from a SideEffect, after it finds that Activity by
 * unwrapping the composition's context with the private activity() extension.
 */
package app.ui.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import app.localization.Translations

/** The text of [key] in [translations]. */
fun localizedString(translations: Translations, key: String): String = translations.text(key)

/** Colours the window's status bar while the screen shows; [darkIcons] for light colours. */
@Composable
fun StatusBarColor(color: Color, darkIcons: Boolean, navigationBar: Boolean, navigationColor: Color?) {
    // With no Activity anywhere in the context chain, the composable returns early and changes no
    // window.
    val activity = LocalContext.current.activity() ?: return
    SideEffect {
        val window = activity.window
        window.statusBarColor = color.toArgb()
        // A null navigationColor reuses the status bar colour. With navigationBar false, the
        // navigation bar keeps whatever colour it had.
        if (navigationBar) window.navigationBarColor = (navigationColor ?: color).toArgb()
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }
}

/**
 * Follows baseContext through each ContextWrapper and stops at the first Activity. It gives null
 * when the chain ends at a context that is neither.
 */
private tailrec fun Context.activity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}

package effects

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.StateFlow

/** Runs [onChange] whenever the navigation back stack changes. */
@Composable
fun BackStackEffect(backStack: StateFlow<List<NavBackStackEntry>>, onChange: () -> Unit) {
    LaunchedEffect(backStack) { backStack.collect { onChange() } }
}

/** The status bar's colour, with dark icons on light content when [darkIcons]. */
@Composable
fun SetStatusBarColor(color: Color, darkIcons: Boolean) {
    val activity = LocalContext.current as? Activity ?: return
    SideEffect {
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = color.toArgb()
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = darkIcons
    }
}

/** The navigation bar's colour, with dark buttons on light content when [darkIcons]. */
@Composable
fun SetNavigationBarColor(color: Color, darkIcons: Boolean) {
    val activity = LocalContext.current as? Activity ?: return
    SideEffect {
        @Suppress("DEPRECATION")
        activity.window.navigationBarColor = color.toArgb()
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = darkIcons
    }
}

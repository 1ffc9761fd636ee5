package navigation

import androidx.compose.ui.unit.dp

/** Spacing the screens keep from the navigation bar. */
object NavigationDimens {
    val bottomPadding = 24.dp
}

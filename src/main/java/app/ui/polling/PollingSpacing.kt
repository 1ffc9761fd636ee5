package app.ui.polling

import androidx.compose.ui.unit.dp

/** The polling screen's gaps below its image and below its title. */
object PollingSpacing {
    val iconBottomPadding = 48.dp
    val titleBottomPadding = 16.dp
}

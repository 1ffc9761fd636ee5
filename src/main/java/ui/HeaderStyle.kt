package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/** How a sheet's header is drawn: its background, and whether it has a divider below. */
@Immutable
data class HeaderStyle(val divider: Boolean, val background: Color)

@Composable
fun rememberHeaderStyle(divider: Boolean, background: Color): HeaderStyle = remember(divider, background) { HeaderStyle(divider, background) }

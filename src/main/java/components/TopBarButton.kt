/*
 * Draws a 44 dp pill-shaped clickable row and sets LocalContentColor, so text and icons placed in
 * it take contentColor unless they set their own.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The map's top bar field: a pill as tall as the round buttons beside it, its [content] in [contentColor] on [background]. */
@Composable
fun TopBarButton(
    modifier: Modifier,
    onClick: () -> Unit,
    contentColor: Color,
    background: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // Providing the colour around the Row is what lets the Material Text and Icon inside pick it
    // up as their default.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // CircleShape on a row wider than it is tall rounds both ends fully into a pill; the
        // padding after clickable keeps the whole pill tappable.
        Row(
            modifier.height(44.dp).clip(CircleShape).background(background).clickable(onClick = onClick).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

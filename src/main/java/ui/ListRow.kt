/*
 * Draws a full-width tappable row: the caller's icon, then the text in the primary colour, both
 * centred vertically.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** A list's row: its leading icon and text; a tap calls [onClick]. */
@Composable
fun ListRow(text: String, onClick: () -> Unit, leadingIcon: @Composable () -> Unit) {
    // clickable sits before padding, so the padded area takes taps too, not only the content.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically) {
        leadingIcon()
        // The 16dp start padding is the gap between the icon and the text.
        Text(text, Modifier.padding(start = 16.dp), color = AppColors.textPrimary)
    }
}

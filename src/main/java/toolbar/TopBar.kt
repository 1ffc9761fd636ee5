/*
 * Draws a fixed 56 dp top bar: a tappable back arrow, then a one-line title. The TopBar overload
 * in TopBarBack.kt wraps this one in a Box to take a modifier.
 */
package toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.Text
import theme.AppColors

/** A screen's top bar: a back arrow that calls [onBack], and the [title]. */
@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        // Padding comes after clickable, so the padded area around the arrow also takes the tap.
        Text("←", Modifier.clickable(onClick = onBack).padding(horizontal = 20.dp, vertical = 12.dp), AppColors.textPrimary, 22.sp)
        // A long title is cut to one line rather than wrapping inside the fixed-height row.
        Text(title, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}

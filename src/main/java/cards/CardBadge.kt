/*
 * Shows the given string as a small rounded, single-line label on the surface colour, or nothing
 * when it is empty.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.Text
import theme.AppColors

/** The badge of the rider's default payment method ([defaultCardId]'s label) beside the cards row. */
@Composable
fun CardBadge(defaultCardId: String) {
    // An empty string draws nothing at all, not even an empty pill.
    if (defaultCardId.isEmpty()) return
    // The background comes before the padding, so the colour fills the padded area too.
    Text(defaultCardId, Modifier.background(AppColors.Surface, RoundedCornerShape(6.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
        Color.DarkGray, 12.sp, maxLines = 1)
}

/*
 * Draws one full-width clickable row: a rounded surface card holding a single-line title, an
 * optional trailing icon and an optional spinner.
 */
package app.payment2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.Text
import theme.AppColors

/** A row of the wallet's actions: [title] in [color], an [icon] after it, a spinner while [showProgress]. */
@Composable
fun ChipGroup(
    title: String,
    onClick: () -> Unit,
    enabled: Boolean,
    color: Color = AppColors.textPrimary,
    showProgress: Boolean = false,
    icon: (@Composable () -> Unit)? = null,
) {
    // The outer padding comes before background and clickable, so the gap around the card is
    // neither tinted nor tappable. The padding after them sits inside the card.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp)
            .background(AppColors.Surface, RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the title fill the space the icon and spinner leave. A disabled row greys
        // the title to the hint colour and ignores color, but the icon keeps its own tint.
        Text(title, Modifier.weight(1f), if (enabled) color else AppColors.Hint, 16.sp, FontWeight.Medium, maxLines = 1)
        if (icon != null) {
            Spacer(Modifier.width(8.dp))
            icon()
        }
        // The spinner does not block clicks; only enabled does.
        if (showProgress) CircularProgressIndicator(Modifier.padding(start = 8.dp).size(20.dp), color = AppColors.Primary, strokeWidth = 2.dp)
    }
}

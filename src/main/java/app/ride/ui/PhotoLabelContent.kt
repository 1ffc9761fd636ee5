/*
 * Draws a full-width 50 dp pill that shows a single-line label. While flag is set, it hides the
 * label, shows a progress spinner and stops taking clicks.
 */
package app.ride.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PhotoLabelContent(
    modifier: Modifier,
    color : Color,
    flag : Boolean,
    action : () -> Unit,
    string: String,
    color2: Color,
) {
    // Clipping comes before the background so the rectangle fill is cut to the rounded shape. The
    // 50 is a percent, which gives fully round ends.
    var modifier = modifier
        .height(50.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(50))
        .background(color, RectangleShape)
    // Clicks are attached after the clip, so the ripple stays inside the pill, and only when not
    // loading.
    if (!flag) modifier = modifier.clickable { action() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The label stays in place while loading so the button keeps its size
        Text(
            text = string,
            modifier = Modifier.alpha(if (flag) 0f else 1f),
            color = color2,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 21.sp,
            maxLines = 1,
        )
        // Drawn over the transparent label in the label's colour and centred by the box.
        if (flag) CircularProgressIndicator(color = color2)
    }
}

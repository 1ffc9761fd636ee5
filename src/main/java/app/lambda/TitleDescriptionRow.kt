/*
 * Draws a block with a heading and a switch side by side, a divider, then a caption and a centred
 * description, all inset 24 dp on each side.
 */
package app.lambda

import E1.s_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.AppSwitch
import app.theme.AppColors

@Composable
fun TitleDescriptionRow(
    caption: String,
    description: String,
    heading: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean
) {
    Column(modifier = Modifier.padding(start = 24.dp, end = 24.dp)) {
        // The row is at least 50 dp tall; weight(1f) gives the heading whatever width the switch
        // leaves, so a long heading wraps and is cut off after two lines instead of pushing the
        // switch out.
        Row(Modifier.heightIn(min = 50.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = heading,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = 12.dp, end = 8.dp, bottom = 12.dp),
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = s_2.e,
                lineHeight = 24.sp,
                maxLines = 2
            )
            // The row keeps no state of its own: the switch shows the checked value passed in, and
            // a toggle reaches the caller only through onCheckedChange, whose handler must supply
            // the new checked value.
            AppSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled
            )
        }
        HorizontalDivider(color = AppColors.divider)
        Text(
            text = caption,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            color = AppColors.textSecondary,
            fontSize = 14.sp,
            fontWeight = s_2.b,
            lineHeight = 19.sp
        )
        // The description is centred, with 24 dp above it and 12 dp below to close the block.
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 12.dp),
            color = AppColors.textSecondary,
            fontSize = 14.sp,
            fontWeight = s_2.e,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp
        )
    }
}

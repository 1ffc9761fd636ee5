/*
 * Draws the wallet's automatic top-up row: a one-line label beside a switch, with a smaller
 * secondary summary under it.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.Text
import components.UiSwitch
import theme.AppColors

/** The wallet's automatic top-up row: [label], the switch (a spinner while [showProgress]), and [summary] below. */
@Composable
fun AutoTopUpSwitch(
    @Suppress("UNUSED_PARAMETER") strings: strings.StringResolver,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    showProgress: Boolean,
    summary: String,
    label: String,
) {
    Column(Modifier.padding(top = 16.dp)) {
        Row(Modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the label whatever width the switch leaves, and maxLines cuts a
            // longer label at one line.
            Text(label, Modifier.padding(vertical = 15.dp).weight(1f), AppColors.textPrimary, 16.sp, FontWeight.Medium, maxLines = 1)
            // The switch is disabled whenever showProgress is true, whatever enabled says; enabled
            // true with showProgress true still gives a disabled switch, and showProgress is also
            // passed on as the last argument.
            UiSwitch(checked, onCheckedChange, enabled && !showProgress, true, showProgress)
        }
        // The same 24dp horizontal inset as the row lines the summary up under the label.
        Text(summary, Modifier.padding(horizontal = 24.dp), AppColors.textSecondary, 12.sp)
    }
}

package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import tormevan.rider.data.payment.TopUpOption

/** A line of text in the app's style. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.textPrimary,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) = androidx.compose.material3.Text(
    text, modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign,
    lineHeight = lineHeight, maxLines = maxLines,
)

/** The wallet's balance, large. */
@Composable
fun BalanceText(modifier: Modifier, text: String, color: Color, fontSize: TextUnit, fontWeight: FontWeight, lineHeight: TextUnit) =
    Text(text, modifier, color, fontSize, fontWeight, TextAlign.Center, lineHeight, maxLines = 1)

/** A switch that shows a spinner in its place while [loading]; [interactive] lets it take clicks. */
@Composable
fun UiSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean, interactive: Boolean, loading: Boolean) {
    if (loading) {
        CircularProgressIndicator(Modifier.size(24.dp), color = AppColors.Primary, strokeWidth = 2.dp)
    } else {
        Switch(checked = checked, onCheckedChange = if (interactive) onCheckedChange else null, enabled = enabled)
    }
}

/** A spinner in the middle of the screen while its content loads. */
@Composable
fun LoadingIndicator() = Box(Modifier.fillMaxWidth().padding(top = 64.dp), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(color = AppColors.Primary)
}

/** A shadow below the top bar once the content under it has scrolled ([visible]). */
@Composable
fun ScrollShadow(visible: Boolean) {
    if (visible) {
        Box(Modifier.fillMaxWidth().height(6.dp).background(Brush.verticalGradient(listOf(Color(0x33000000), Color.Transparent))))
    }
}

/** A top-up amount to choose: filled with the primary colour when [selected]; not [enabled] while a payment runs. */
@Composable
fun TopUpOptionItem(option: TopUpOption, selected: Boolean, onClick: () -> Unit, enabled: Boolean) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)
            .background(if (selected) AppColors.Primary else AppColors.Surface, RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(String.format(java.util.Locale.ROOT, "%.2f", option.amount / 100), color = if (selected) Color.White else AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

/*
 * Holds click helpers without a ripple and a main button with a text label. noRippleClickable
 * remembers its own interaction source inside composed. consumeClicks builds on it with an empty
 * handler to swallow touches. PrimaryButton takes its colours from LocalThemeColors and swaps its
 * label for a spinner while loading.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalThemeColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

/** Clickable without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives each use its own remembered interaction source, and the null indication is
    // what removes the ripple.
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}

/** Takes the touches over this area, so nothing beneath reacts. */
fun Modifier.consumeClicks(): Modifier = noRippleClickable {}

/** The main button with a text label, [height] tall; disabled it takes no clicks. */
@Composable
fun PrimaryButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, text: String, height: Dp, isLoading: Boolean) {
    val colors = LocalThemeColors.current
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier.height(height),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = colors.selection, contentColor = colors.content),
    ) {
        // While loading, the click is dropped inside onClick rather than by disabling the button,
        // so it keeps its enabled colours around the white spinner.
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp) else Text(text)
    }
}

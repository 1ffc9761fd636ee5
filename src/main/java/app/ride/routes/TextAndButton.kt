/*
 * Two thin composables for the sheets. TextBlock passes every styling argument unchanged to
 * components.Text. ButtonComposable draws a Button in the Primary colour that shows a spinner
 * instead of its label while loading.
 */
package app.ride.routes

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A block of text, under the name the sheets use. */
@Composable
fun TextBlock(
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    textAlign: TextAlign,
    lineHeight: TextUnit,
) = components.Text(text, modifier, color, fontSize, fontWeight, textAlign, lineHeight)

/** The app's main button; while [loading] it shows a spinner and takes no clicks. */
@Composable
fun ButtonComposable(onClick: () -> Unit, modifier: Modifier, text: String, loading: Boolean) {
    // enabled is false while loading, so clicks are ignored until the caller clears loading.
    Button(onClick = onClick, modifier = modifier, enabled = !loading,
        colors = ButtonDefaults.buttonColors(containerColor = theme.AppColors.Primary)) {
        // The spinner and the label are both white on the Primary container colour.
        if (loading) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        else androidx.compose.material3.Text(text, color = Color.White)
    }
}

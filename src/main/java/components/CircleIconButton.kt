/*
 * Draws a 44 dp round button with either its icon or, while loading, a small spinner in the same
 * tint; clicks are switched off during loading.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A round button showing the drawable [icon] in [tint] on [background]; while [isLoading], a spinner in its place and no clicks. */
@Composable
fun CircleIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: Int,
    tint: Color,
    background: Color,
    isLoading: Boolean = false,
) {
    // Clip comes before background and clickable, so both the fill and the touch ripple stay
    // inside the circle.
    Box(modifier.size(44.dp).clip(CircleShape).background(background).clickable(enabled = !isLoading, onClick = onClick), contentAlignment = Alignment.Center) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), color = tint, strokeWidth = 2.dp)
        } else {
            // The 10 dp padding leaves a 24 dp icon area inside the 44 dp circle; the null
            // description gives the icon no accessibility label.
            Icon(painterResource(icon), null, Modifier.padding(10.dp), tint = tint)
        }
    }
}

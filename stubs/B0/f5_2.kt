// Stand-in: obfuscated holder of material3's Surface (colours packed as Color values); a(...) hands on to the real Surface.
package B0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

object f5_2 {
    @JvmStatic
    @Composable
    fun a(
        modifier: Modifier = Modifier, shape: Shape? = null, color: Long = 0L, contentColor: Long = 0L,
        tonalElevation: Float = 0f, shadowElevation: Float = 0f, border: BorderStroke? = null, content: @Composable () -> Unit,
    ) {
        // An omitted color stays 0 here, unlike material3's Surface, whose color defaults to the
        // theme's surface colour.
        val surfaceColor = Color(color.toULong())
        Surface(modifier, shape ?: RectangleShape, surfaceColor, if (contentColor == 0L) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation.dp, shadowElevation.dp, border, content)
    }
}

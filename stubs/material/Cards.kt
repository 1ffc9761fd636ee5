// Stand-in: invented holders of Material 3's Card, CardDefaults and Surface; each hands on to the real one.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A card's resting elevation in dp, turned into Material's CardElevation where the card is drawn. */
class CardElevation(val defaultElevation: Float)

object Cards {
    /**
     * Ignores defaults and keeps only the resting elevation; unlike Material's cardElevation,
     * other states' elevations can't be set and take Material's defaults.
     */
    @JvmStatic
    fun cardElevation(defaultElevation: Float, defaults: Int) = CardElevation(defaultElevation)

    @JvmStatic
    @JvmName("cardColors")
    @Composable
    fun cardColors(containerColor: Color, contentColor: Color = contentColorFor(containerColor)): CardColors =
        CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor)

    @JvmStatic
    @Composable
    fun Card(modifier: Modifier, shape: Shape, colors: CardColors, elevation: CardElevation, border: BorderStroke? = null,
             content: @Composable ColumnScope.() -> Unit) =
        androidx.compose.material3.Card(modifier, shape, colors, CardDefaults.cardElevation(defaultElevation = elevation.defaultElevation.dp), border, content)
}

object SurfaceKt {
    /**
     * A null shape means RectangleShape here; Material's Surface takes no null shape.
     */
    @JvmStatic
    @JvmName("Surface")
    @Composable
    fun Surface(modifier: Modifier, shape: Shape? = RectangleShape, color: Color, contentColor: Color = contentColorFor(color),
                tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp, border: BorderStroke? = null, content: @Composable () -> Unit) =
        androidx.compose.material3.Surface(modifier, shape ?: RectangleShape, color, contentColor, tonalElevation, shadowElevation, border, content)
}

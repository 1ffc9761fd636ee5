// Stand-in: invented holder of Compose foundation's RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart); hands on to the real one.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedCornerShapes {
    /** Corners in dp; a set bit of [defaults] (1 topStart, 2 topEnd, 4 bottomEnd, 8 bottomStart) leaves that corner square. */
    @JvmStatic
    fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(
            (if (defaults and 1 != 0) 0f else topStart).dp, (if (defaults and 2 != 0) 0f else topEnd).dp,
            (if (defaults and 4 != 0) 0f else bottomEnd).dp, (if (defaults and 8 != 0) 0f else bottomStart).dp,
        )
}

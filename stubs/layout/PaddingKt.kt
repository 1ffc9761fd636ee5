// Stand-in: invented holder of Compose foundation's padding modifier; hands on to the real one.
package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingKt {
    /** padding(start, top, end, bottom) in dp; a set bit of [defaults] (1 start, 2 top, 4 end, 8 bottom) leaves that side at 0. */
    @JvmStatic
    fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            (if (defaults and 1 != 0) 0f else start).dp, (if (defaults and 2 != 0) 0f else top).dp,
            (if (defaults and 4 != 0) 0f else end).dp, (if (defaults and 8 != 0) 0f else bottom).dp,
        )
}

// Invented name of a row's colour set (a library's per-state colours; no served library holds this name): the content colour by state.
package styles

import androidx.compose.ui.graphics.Color

fun interface ColorSpec {
    fun contentColor(enabled: Boolean): Color
}

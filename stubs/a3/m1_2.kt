// Stand-in for an obfuscated holder of the fallback colour constant (called member only).
package a3

import androidx.compose.ui.graphics.Color

object m1_2 {
    /** The colour used when a settings colour is missing. */
    val b: Color = Color.Black
}

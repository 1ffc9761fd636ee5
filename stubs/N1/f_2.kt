// Obfuscated helper (no library holds it under this name): Dp's equality and text, handed on to androidx.compose.ui.unit.Dp.
package N1

import androidx.compose.ui.unit.Dp

object f_2 {
    /** Whether two Dp values are equal. */
    @JvmStatic
    fun a(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    /** The Dp value's text, as Dp.toString gives it. */
    @JvmStatic
    fun b(value: Float): String = Dp(value).toString()
}

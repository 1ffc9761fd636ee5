// Obfuscated holder of FontWeight's named weights (no library holds it under this name): e is Normal and f is SemiBold, the real androidx.compose.ui.text.font.FontWeight values.
package E1

import androidx.compose.ui.text.font.FontWeight

object s_2 {
    @JvmField val e = FontWeight.Normal
    @JvmField val f = FontWeight.SemiBold
}

// Obfuscated holder of Compose colour constants (no library holds it under this name): only the
// called members, each the real androidx.compose.ui.graphics.Color.
package X0

import androidx.compose.ui.graphics.Color

object q_2 {
    /** No colour: the system bars show what lies beneath. */
    val l: Color get() = Color.Transparent

    /** The screens' background. */
    val f: Color get() = Color.White

    /** l and f as packed Color values, for Java callers. */
    const val TRANSPARENT = 0L
    const val WHITE = -0x100000000L
}

// Obfuscated holder of Compose foundation layout modifiers (no library holds it under this name): g hands on to the real fillMaxWidth (the int is the default-argument mask).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun g(modifier: Modifier, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier = modifier.fillMaxWidth()
}

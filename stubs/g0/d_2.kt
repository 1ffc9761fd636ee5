// Obfuscated holder of Compose foundation layout helpers (no library holds it under this name): o hands on to the real navigationBarsPadding, l to imePadding.
package g0

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

object d_2 {
    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    @JvmStatic
    fun l(modifier: Modifier): Modifier = modifier.imePadding()
}

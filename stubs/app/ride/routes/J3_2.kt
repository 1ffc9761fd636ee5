// Obfuscated holder of a foundation layout modifier (no library holds it under this name): e is the
// real Modifier.systemBarsPadding().
package app.ride.routes

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

object J3_2 {
    @JvmStatic
    fun e(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}

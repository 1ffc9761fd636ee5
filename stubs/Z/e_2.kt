// Obfuscated holder of Compose animation's tween (no library holds this name): t(duration, delay, easing, defaults)
// IS tween, a set bit 2 of defaults taking no delay and bit 4 the default easing.
package Z

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object e_2 {
    @JvmStatic
    fun <T> t(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<T> =
        tween(durationMillis, if (defaults and 2 != 0) 0 else delayMillis, if (defaults and 4 != 0) FastOutSlowInEasing else easing!!)
}

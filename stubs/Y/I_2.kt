// Obfuscated holder of Compose animation's fadeIn (no library holds this name): e(spec, initialAlpha, defaults) IS
// fadeIn, a set bit 2 of defaults taking the default initial alpha.
package Y

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn

object I_2 {
    @JvmStatic
    fun e(spec: FiniteAnimationSpec<Float>, initialAlpha: Float, defaults: Int): EnterTransition =
        if (defaults and 2 != 0) fadeIn(spec) else fadeIn(spec, initialAlpha)
}

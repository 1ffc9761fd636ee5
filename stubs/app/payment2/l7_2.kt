// Obfuscated holder of Compose animation's container slides (no library holds this name): c(scope, direction) IS
// AnimatedContentTransitionScope.slideIntoContainer and d(scope, direction) slideOutOfContainer, with the
// direction's value (0 left, 1 right, 2 up, 3 down, 4 start, 5 end).
// The slides themselves are x8.l7_2's; this name hands on to them.
package app.payment2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

object l7_2 {
    @JvmStatic
    fun c(scope: AnimatedContentTransitionScope<*>, direction: Int): EnterTransition = x8.l7_2.c(scope, direction)

    @JvmStatic
    fun d(scope: AnimatedContentTransitionScope<*>, direction: Int): ExitTransition = x8.l7_2.d(scope, direction)
}

// Invented holder of Compose animation's slide transitions of a navigation screen
// (AnimatedContentTransitionScope.slideIntoContainer / slideOutOfContainer): hands on to the real ones.
// The slides themselves are x8.l7_2's; this name hands on to them.
package support

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

object Transitions {
    @JvmStatic
    fun slideIn(scope: AnimatedContentTransitionScope<*>, towards: Int): EnterTransition = x8.l7_2.c(scope, towards)

    @JvmStatic
    fun slideOut(scope: AnimatedContentTransitionScope<*>, towards: Int): ExitTransition = x8.l7_2.d(scope, towards)
}

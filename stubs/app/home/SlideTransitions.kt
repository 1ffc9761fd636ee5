// Helper of the obfuscated ResultUtils' transition calls: Compose's slideIntoContainer/slideOutOfContainer by a direction number.
// The slides themselves are x8.l7_2's; this name hands on to them.
package app.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

object SlideTransitions {
    @JvmStatic
    fun slideIn(scope: AnimatedContentTransitionScope<*>, direction: Int): EnterTransition = x8.l7_2.c(scope, direction)

    @JvmStatic
    fun slideOut(scope: AnimatedContentTransitionScope<*>, direction: Int): ExitTransition = x8.l7_2.d(scope, direction)
}

// Invented holder of Compose animation's slide transitions of a navigation screen (androidx.compose.animation):
// direction is the SlideDirection's value (0 left, 1 right, 2 up, 3 down, 4 start, 5 end); exitTransition slides
// the screen into its container, enterTransition out of it, as the graph's lambdas pass them.
// The slides themselves are x8.l7_2's; this name hands on to them.
package app.ride.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

object ComposeDestinations {
    @JvmStatic
    fun exitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>, direction: Int): EnterTransition = x8.l7_2.c(scope, direction)

    @JvmStatic
    fun enterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>, direction: Int): ExitTransition = x8.l7_2.d(scope, direction)
}

// Invented holder of Compose animation's slide transitions of a navigation screen (androidx.compose.animation):
// direction is the SlideDirection's value (0 left, 1 right, 2 up, 3 down, 4 start, 5 end); exitTransition slides
// the screen into its container, enterTransition out of it, as the graph's lambdas pass them.
package app.ride.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

object ComposeDestinations {
    private fun direction(value: Int) = when (value) {
        0 -> SlideDirection.Left
        1 -> SlideDirection.Right
        2 -> SlideDirection.Up
        3 -> SlideDirection.Down
        4 -> SlideDirection.Start
        else -> SlideDirection.End
    }

    @JvmStatic
    fun exitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>, direction: Int): EnterTransition =
        scope.slideIntoContainer(direction(direction))

    @JvmStatic
    fun enterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>, direction: Int): ExitTransition =
        scope.slideOutOfContainer(direction(direction))
}

// Invented holder of navigation-compose's screen slides (AnimatedContentTransitionScope.slideIntoContainer / slideOutOfContainer): each hands on to the real function; the int is the slide direction's own value (0 left, 1 right, 2 up, 3 down, 4 start, 5 end).
package screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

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
    fun slideIntoContainer(scope: AnimatedContentTransitionScope<*>, direction: Int): EnterTransition =
        scope.slideIntoContainer(direction(direction))

    @JvmStatic
    fun slideOutOfContainer(scope: AnimatedContentTransitionScope<*>, direction: Int): ExitTransition =
        scope.slideOutOfContainer(direction(direction))
}

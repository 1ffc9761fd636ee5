// Helper of the obfuscated ResultUtils' transition calls: Compose's slideIntoContainer/slideOutOfContainer by a direction number.
package app.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

object SlideTransitions {
    /** Directions by number, as the app's code passes them: left, right, up, down, start, end. */
    private fun direction(number: Int): SlideDirection = when (number) {
        0 -> SlideDirection.Left
        1 -> SlideDirection.Right
        2 -> SlideDirection.Up
        3 -> SlideDirection.Down
        4 -> SlideDirection.Start
        else -> SlideDirection.End
    }

    @JvmStatic
    fun slideIn(scope: AnimatedContentTransitionScope<*>, direction: Int): EnterTransition =
        scope.slideIntoContainer(direction(direction))

    @JvmStatic
    fun slideOut(scope: AnimatedContentTransitionScope<*>, direction: Int): ExitTransition =
        scope.slideOutOfContainer(direction(direction))
}

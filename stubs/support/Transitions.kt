// Invented holder of Compose animation's slide transitions of a navigation screen
// (AnimatedContentTransitionScope.slideIntoContainer / slideOutOfContainer): hands on to the real ones.
package support

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

object Transitions {
    /** The slide direction under its number: 0 left, 1 right, 2 up, 3 down, 4 start, 5 end. */
    private fun direction(towards: Int): SlideDirection = when (towards) {
        0 -> SlideDirection.Left
        1 -> SlideDirection.Right
        2 -> SlideDirection.Up
        3 -> SlideDirection.Down
        4 -> SlideDirection.Start
        else -> SlideDirection.End
    }

    @JvmStatic
    fun slideIn(scope: AnimatedContentTransitionScope<*>, towards: Int): EnterTransition =
        scope.slideIntoContainer(direction(towards))

    @JvmStatic
    fun slideOut(scope: AnimatedContentTransitionScope<*>, towards: Int): ExitTransition =
        scope.slideOutOfContainer(direction(towards))
}

// Obfuscated holder of Compose animation's container slides (no library holds this name): c(scope, direction) IS
// AnimatedContentTransitionScope.slideIntoContainer and d(scope, direction) slideOutOfContainer, with the
// direction's value (0 left, 1 right, 2 up, 3 down, 4 start, 5 end).
package app.payment2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

object l7_2 {
    private fun direction(value: Int): SlideDirection = when (value) {
        0 -> SlideDirection.Left
        1 -> SlideDirection.Right
        2 -> SlideDirection.Up
        3 -> SlideDirection.Down
        4 -> SlideDirection.Start
        else -> SlideDirection.End
    }

    @JvmStatic
    fun c(scope: AnimatedContentTransitionScope<*>, direction: Int): EnterTransition =
        scope.slideIntoContainer(direction(direction))

    @JvmStatic
    fun d(scope: AnimatedContentTransitionScope<*>, direction: Int): ExitTransition =
        scope.slideOutOfContainer(direction(direction))
}

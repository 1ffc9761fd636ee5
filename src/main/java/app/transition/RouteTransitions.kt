package app.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

/**
 * The screens' transitions: a screen slides in from the end and back out there; a screen that
 * opens over the others ([vertical]) rises from the bottom and sinks back.
 */
object RouteTransitions {
    @JvmStatic
    fun enter(scope: AnimatedContentTransitionScope<NavBackStackEntry>, vertical: Boolean) =
        scope.slideIntoContainer(if (vertical) SlideDirection.Up else SlideDirection.Start)

    @JvmStatic
    fun exit(scope: AnimatedContentTransitionScope<NavBackStackEntry>, vertical: Boolean) =
        scope.slideOutOfContainer(if (vertical) SlideDirection.Up else SlideDirection.Start)

    @JvmStatic
    fun popEnter(scope: AnimatedContentTransitionScope<NavBackStackEntry>, vertical: Boolean) =
        scope.slideIntoContainer(if (vertical) SlideDirection.Down else SlideDirection.End)

    @JvmStatic
    fun popExit(scope: AnimatedContentTransitionScope<NavBackStackEntry>, vertical: Boolean) =
        scope.slideOutOfContainer(if (vertical) SlideDirection.Down else SlideDirection.End)
}

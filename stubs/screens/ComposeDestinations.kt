// Invented holder of navigation-compose's screen slides (AnimatedContentTransitionScope.slideIntoContainer / slideOutOfContainer): each hands on to the real function; the int is the slide direction's own value (0 left, 1 right, 2 up, 3 down, 4 start, 5 end).
// The names were given by reading and stand the other way round: the graph's lambdas (app.payment.methods.PaymentMappingFunction)
// call slideOutOfContainer in their enter slots and slideIntoContainer in their exit slots, so slideIntoContainer here is the
// real slideOutOfContainer (x8.l7_2.d) and slideOutOfContainer the real slideIntoContainer (x8.l7_2.c).
package screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

object ComposeDestinations {
    @JvmStatic
    fun slideIntoContainer(scope: AnimatedContentTransitionScope<*>, direction: Int): ExitTransition = x8.l7_2.d(scope, direction)

    @JvmStatic
    fun slideOutOfContainer(scope: AnimatedContentTransitionScope<*>, direction: Int): EnterTransition = x8.l7_2.c(scope, direction)
}

// Obfuscated names of Compose animation's transition scope and its no-op transitions (androidx.compose.animation,
// no library holds these names): l and r_2 ARE AnimatedContentTransitionScope of a back-stack entry; a() is its
// initial state, c() its target state; P_2.b IS ExitTransition.None, P_2.a stands for ExitTransition's keep-until-finished exit (internal to the library: here None too), and N_2.a IS EnterTransition.None.
package Y

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

typealias l = AnimatedContentTransitionScope<NavBackStackEntry>
typealias r_2 = AnimatedContentTransitionScope<NavBackStackEntry>

fun r_2.a(): NavBackStackEntry = initialState
fun r_2.c(): NavBackStackEntry = targetState

object P_2 {
    @JvmField val b: ExitTransition = ExitTransition.None
    @JvmField val a: ExitTransition = ExitTransition.None
}

object N_2 {
    @JvmField val a: EnterTransition = EnterTransition.None
}

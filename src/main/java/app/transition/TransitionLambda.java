/*
 * A Function1 standing for several transition lambdas, chosen by an integer id fixed at
 * construction. On each invoke the argument is cast to the navigation transition scope and passed
 * to one of RouteTransitions' slides. Of the vertical slides only enter and popExit appear here;
 * the horizontal ones cover all four directions. Unknown ids throw when invoked.
 */
package app.transition;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavBackStackEntry;
import app.transition.RouteTransitions;
import kotlin.jvm.functions.Function1;

/** The transitions of the navigation graph's screens (and the options of its steps), by id. */
public final class TransitionLambda implements Function1 {
    /**
     * Fixed at construction, the id picks the branch on every invoke.
     */
    public final int id;

    public TransitionLambda(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        // The cast is unchecked, so any other argument type fails with a ClassCastException.
        AnimatedContentTransitionScope<NavBackStackEntry> scope = (AnimatedContentTransitionScope<NavBackStackEntry>) arg;
        switch (id) {
            // Here id 0 is the vertical pop exit, while in ScreenTransition it is the horizontal
            // exit.
            case 0:
                return RouteTransitions.popExit(scope, true);
            case 4:
                return RouteTransitions.enter(scope, false);
            case 5:
                return RouteTransitions.exit(scope, false);
            case 6:
                return RouteTransitions.popEnter(scope, false);
            case 7:
                return RouteTransitions.popExit(scope, false);
            case 13:
                return RouteTransitions.enter(scope, true);
            case 14:
                return RouteTransitions.popExit(scope, true);
            case 28:
                return RouteTransitions.enter(scope, false);
            case 29:
                return RouteTransitions.exit(scope, false);
            default:
                throw new IllegalArgumentException("no transition " + id);
        }
    }
}

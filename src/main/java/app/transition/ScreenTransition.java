/*
 * A single Function1 that stands for many transition lambdas, told apart by an integer id. Each
 * invoke casts its argument to the navigation transition scope and returns one of
 * RouteTransitions' slides for that id, vertical or horizontal. An id with no case fails only when
 * invoked, not when constructed. The same number means something else in TransitionLambda, so an
 * id is only meaningful within its own class.
 */
package app.transition;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavBackStackEntry;
import app.transition.RouteTransitions;
import kotlin.jvm.functions.Function1;

/** The transitions of the navigation graph's screens (and the options of its steps), by id. */
public final class ScreenTransition implements Function1 {
    /**
     * Set once at construction, the id picks the branch on every invoke.
     */
    public final int id;

    public ScreenTransition(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        // The cast is unchecked, so an argument of any other type fails here with a
        // ClassCastException.
        AnimatedContentTransitionScope<NavBackStackEntry> scope = (AnimatedContentTransitionScope<NavBackStackEntry>) arg;
        switch (id) {
            case 0:
                return RouteTransitions.exit(scope, false);
            case 1:
                return RouteTransitions.popEnter(scope, false);
            case 2:
                return RouteTransitions.popExit(scope, false);
            // Ids 8 and 26 give the same vertical enter, and ids 0 and 13 the same horizontal
            // exit. Several ids lead to one slide.
            case 8:
                return RouteTransitions.enter(scope, true);
            case 9:
                return RouteTransitions.popExit(scope, true);
            case 12:
                return RouteTransitions.enter(scope, false);
            case 13:
                return RouteTransitions.exit(scope, false);
            case 14:
                return RouteTransitions.popEnter(scope, false);
            case 15:
                return RouteTransitions.popExit(scope, false);
            case 26:
                return RouteTransitions.enter(scope, true);
            case 27:
                return RouteTransitions.exit(scope, true);
            case 28:
                return RouteTransitions.popExit(scope, true);
            default:
                throw new IllegalArgumentException("no transition " + id);
        }
    }
}

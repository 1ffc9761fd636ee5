/*
 * Picks a screen transition by numeric id. invoke casts its argument to the transition scope of
 * back-stack entries and returns what RouteTransitions gives for that id. Most ids pair an enter
 * with a popExit and pass true. The ids from 19 to 22 pass false and also cover exit and popEnter.
 */
package app.jallerix;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavBackStackEntry;
import app.transition.RouteTransitions;
import kotlin.jvm.functions.Function1;

/** The transitions of the navigation graph's screens, by id. */
public final class RouteActionLambda implements Function1 {
    public final int id;

    public RouteActionLambda(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        // The raw Function1 hands over an Object, so anything that is not such a scope fails here
        // with ClassCastException.
        AnimatedContentTransitionScope<NavBackStackEntry> scope = (AnimatedContentTransitionScope<NavBackStackEntry>) arg;
        switch (id) {
            case 3:
                return RouteTransitions.enter(scope, true);
            case 4:
                return RouteTransitions.popExit(scope, true);
            case 13:
                return RouteTransitions.enter(scope, true);
            case 14:
                return RouteTransitions.popExit(scope, true);
            case 16:
                return RouteTransitions.enter(scope, true);
            case 17:
                return RouteTransitions.popExit(scope, true);
            case 19:
                return RouteTransitions.enter(scope, false);
            case 20:
                return RouteTransitions.exit(scope, false);
            case 21:
                return RouteTransitions.popEnter(scope, false);
            case 22:
                return RouteTransitions.popExit(scope, false);
            case 26:
                return RouteTransitions.enter(scope, true);
            case 27:
                return RouteTransitions.popExit(scope, true);
            // 29 has no popExit id here, and any unlisted id, such as 30, reaches default and
            // throws.
            case 29:
                return RouteTransitions.enter(scope, true);
            default:
                throw new IllegalArgumentException("no transition " + id);
        }
    }
}

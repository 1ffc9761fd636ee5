/*
 * Maps a numeric id to one of the navigation transitions, so one Function1 class can stand in for
 * any screen's enter, exit, pop-enter or pop-exit lambda. invoke casts its argument to the
 * transition scope and picks the transition by the id fixed at construction.
 */
package app.payment.ui;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavBackStackEntry;
import app.transition.RouteTransitions;
import kotlin.jvm.functions.Function1;

/** The transitions of the navigation graph's screens, by id. */
public final class DismissLambda implements Function1 {
    public final int id;

    public DismissLambda(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        AnimatedContentTransitionScope<NavBackStackEntry> scope = (AnimatedContentTransitionScope<NavBackStackEntry>) arg;
        // Ids 9–12 and 22–25 give the same four transitions with false; 14 and 15 give enter and
        // popExit with true. Any other id throws, so each id passed to the constructor must be one
        // of these ten.
        switch (id) {
            case 9:
                return RouteTransitions.enter(scope, false);
            case 10:
                return RouteTransitions.exit(scope, false);
            case 11:
                return RouteTransitions.popEnter(scope, false);
            case 12:
                return RouteTransitions.popExit(scope, false);
            case 14:
                return RouteTransitions.enter(scope, true);
            case 15:
                return RouteTransitions.popExit(scope, true);
            case 22:
                return RouteTransitions.enter(scope, false);
            case 23:
                return RouteTransitions.exit(scope, false);
            case 24:
                return RouteTransitions.popEnter(scope, false);
            case 25:
                return RouteTransitions.popExit(scope, false);
            default:
                throw new IllegalArgumentException("no transition " + id);
        }
    }
}

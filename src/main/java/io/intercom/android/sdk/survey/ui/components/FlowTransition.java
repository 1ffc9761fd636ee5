/*
 * Picks one of four route transitions (enter, exit, pop enter or pop exit) by the id given at
 * construction and applies it to the navigation scope it is invoked with. Ids 4 to 13 pass false
 * as the last argument, while 25 to 28 pass true. The same animation recurs under several ids: for
 * example, 4, 7 and 11 all give exit.
 */
package io.intercom.android.sdk.survey.ui.components;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavBackStackEntry;
import app.transition.RouteTransitions;
import kotlin.jvm.functions.Function1;

/** The transitions of the navigation graph's screens (and the options of its steps), by id. */
public final class FlowTransition implements Function1 {
    /**
     * Fixed at construction; only the ids in the switch are valid, and any other makes invoke
     * throw.
     */
    public final int id;

    public FlowTransition(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        // The raw Function1 type does not check the argument, so invoking this with anything but a
        // transition scope fails here with a ClassCastException.
        AnimatedContentTransitionScope<NavBackStackEntry> scope = (AnimatedContentTransitionScope<NavBackStackEntry>) arg;
        switch (id) {
            case 4:
                return RouteTransitions.exit(scope, false);
            case 5:
                return RouteTransitions.popEnter(scope, false);
            case 6:
                return RouteTransitions.enter(scope, false);
            case 7:
                return RouteTransitions.exit(scope, false);
            case 8:
                return RouteTransitions.popEnter(scope, false);
            case 9:
                return RouteTransitions.popExit(scope, false);
            case 10:
                return RouteTransitions.enter(scope, false);
            case 11:
                return RouteTransitions.exit(scope, false);
            case 12:
                return RouteTransitions.popEnter(scope, false);
            case 13:
                return RouteTransitions.popExit(scope, false);
            case 25:
                return RouteTransitions.enter(scope, true);
            case 26:
                return RouteTransitions.popExit(scope, true);
            case 27:
                return RouteTransitions.enter(scope, true);
            case 28:
                return RouteTransitions.popExit(scope, true);
            default:
                throw new IllegalArgumentException("no transition " + id);
        }
    }
}

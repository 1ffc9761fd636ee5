package app.transition;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import app.transition.RouteTransitions;
import kotlin.jvm.functions.Function1;

/** The transitions of the navigation graph's screens (and the options of its steps), by id. */
public final class NavBuilderLambda implements Function1 {
    public final int id;

    public NavBuilderLambda(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        if (id == 3) {
            // The report-damage step's options: an open copy on top is reused.
            ((l4.E_2) arg).b = true;
            return Unit.INSTANCE;
        }
        AnimatedContentTransitionScope<NavBackStackEntry> scope = (AnimatedContentTransitionScope<NavBackStackEntry>) arg;
        switch (id) {
            case 17:
                return RouteTransitions.enter(scope, true);
            case 18:
                return RouteTransitions.popExit(scope, true);
            case 29:
                return RouteTransitions.enter(scope, false);
            default:
                throw new IllegalArgumentException("no transition " + id);
        }
    }
}

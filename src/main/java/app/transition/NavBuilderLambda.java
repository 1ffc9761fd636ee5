package app.transition;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavBackStackEntry;
import app.transition.RouteTransitions;
import kotlin.jvm.functions.Function1;

/** The transitions of the navigation graph's screens, by id. */
public final class NavBuilderLambda implements Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Object> {
    public final int id;

    public NavBuilderLambda(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(AnimatedContentTransitionScope<NavBackStackEntry> scope) {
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

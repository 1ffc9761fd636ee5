// Invented holder of navigation-compose's screen slides under a second name: hands on to the real AnimatedContentTransitionScope slides (x8.l7_2): enterTransition slides into the container, exitTransition out of it.
package components;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

public final class ComposeDestinations {
    private ComposeDestinations() {}

    public static EnterTransition enterTransition(AnimatedContentTransitionScope<?> scope, int direction) {
        return x8.l7_2.c(scope, direction);
    }

    public static ExitTransition exitTransition(AnimatedContentTransitionScope<?> scope, int direction) {
        return x8.l7_2.d(scope, direction);
    }
}

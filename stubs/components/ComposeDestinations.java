// Invented holder of navigation-compose's screen slides under a second name: hands on to screens.ComposeDestinations (the real AnimatedContentTransitionScope functions).
package components;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

public final class ComposeDestinations {
    private ComposeDestinations() {}

    public static EnterTransition enterTransition(AnimatedContentTransitionScope<?> scope, int direction) {
        return screens.ComposeDestinations.slideIntoContainer(scope, direction);
    }

    public static ExitTransition exitTransition(AnimatedContentTransitionScope<?> scope, int direction) {
        return screens.ComposeDestinations.slideOutOfContainer(scope, direction);
    }
}

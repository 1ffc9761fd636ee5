/*
 * Opens the tutorial destination by passing its route pattern and the caller's args to
 * RouteArgs.open. Options are either null or the NavOptions the caller gives.
 */
package app.home;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.nav.args.RouteArgs;

/** Opens tutorialRoute/{argumentPlaceholder} with its arguments. */
public final class TutorialNavigator {
    /**
     * The private constructor keeps the class to its static methods only.
     */
    private TutorialNavigator() {
    }

    public static void navigate(NavController nav, Object args) {
        RouteArgs.open(nav, "tutorialRoute/{argumentPlaceholder}", args, null);
    }

    public static void navigateWithOptions(NavController nav, Object args, NavOptions options) {
        RouteArgs.open(nav, "tutorialRoute/{argumentPlaceholder}", args, options);
    }
}

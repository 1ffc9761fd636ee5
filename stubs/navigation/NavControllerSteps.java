// Stand-in for an R8-merged holder of navigation-compose's NavController calls (no library holds it): each hands on to
// androidx.navigation.NavController.
package navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class NavControllerSteps {
    private NavControllerSteps() {}

    /** Leaves the screens down to route (and it too when inclusive). */
    public static void navigateTo(NavController nav, String route, boolean inclusive) {
        nav.popBackStack(route, inclusive);
    }

    /** Opens route with options (the default-argument mask names the extras left out). */
    public static void navigate(NavController nav, String route, NavOptions options, int mask) {
        nav.navigate(route, options, null);
    }
}

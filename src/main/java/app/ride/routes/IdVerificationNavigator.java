/*
 * Opens idVerificationRequiredRoute by handing its fixed pattern and the caller's arguments to
 * RouteArgs.open, either with no NavOptions or with the given ones.
 */
package app.ride.routes;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.nav.args.RouteArgs;

/** Opens idVerificationRequiredRoute/{argumentPlaceholder} with its arguments. */
public final class IdVerificationNavigator {
    /**
     * Private, so the class is used only through its static methods.
     */
    private IdVerificationNavigator() {
    }

    public static void navigate(NavController nav, Object args) {
        RouteArgs.open(nav, "idVerificationRequiredRoute/{argumentPlaceholder}", args, null);
    }

    public static void navigateWithOptions(NavController nav, Object args, NavOptions options) {
        RouteArgs.open(nav, "idVerificationRequiredRoute/{argumentPlaceholder}", args, options);
    }
}

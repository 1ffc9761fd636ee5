/*
 * Opens alternativeRegistration by handing its fixed pattern and the caller's arguments to
 * RouteArgs.open, either with no NavOptions or with the given ones.
 */
package app.ride.routes;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.nav.args.RouteArgs;

/** Opens alternativeRegistration/{argumentPlaceholder} with its arguments. */
public final class RegistrationNavigator {
    /**
     * Private, so the class is used only through its static methods.
     */
    private RegistrationNavigator() {
    }

    public static void navigate(NavController nav, Object args) {
        RouteArgs.open(nav, "alternativeRegistration/{argumentPlaceholder}", args, null);
    }

    public static void navigateWithOptions(NavController nav, Object args, NavOptions options) {
        RouteArgs.open(nav, "alternativeRegistration/{argumentPlaceholder}", args, options);
    }
}

/*
 * Static entry points to the damage report route: each passes its arguments to RouteArgs.open, one
 * with null options and one with those supplied.
 */
package app.payment2;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.nav.args.RouteArgs;

/** Opens reportDamageRoute/{argumentPlaceholder} with its arguments. */
public final class ReportDamageNavigator {
    /**
     * Private, so the class cannot be instantiated.
     */
    private ReportDamageNavigator() {
    }

    public static void navigate(NavController nav, Object args) {
        RouteArgs.open(nav, "reportDamageRoute/{argumentPlaceholder}", args, null);
    }

    public static void navigateWithOptions(NavController nav, Object args, NavOptions options) {
        RouteArgs.open(nav, "reportDamageRoute/{argumentPlaceholder}", args, options);
    }
}

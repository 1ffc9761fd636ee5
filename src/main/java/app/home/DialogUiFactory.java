package app.home;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.nav.args.RouteArgs;

/** Opens apiErrorRoute/{argumentPlaceholder} with its arguments. */
public final class DialogUiFactory {
    private DialogUiFactory() {
    }

    public static void navigate(NavController nav, Object args) {
        RouteArgs.open(nav, "apiErrorRoute/{argumentPlaceholder}", args, null);
    }

    public static void navigateWithOptions(NavController nav, Object args, NavOptions options) {
        RouteArgs.open(nav, "apiErrorRoute/{argumentPlaceholder}", args, options);
    }
}

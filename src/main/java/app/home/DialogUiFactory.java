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

    /** As navigate, under the name the rental home's navigation handler calls. */
    public static void show(NavController nav, Object args) {
        navigate(nav, args);
    }

    public static void navigateWithOptions(NavController nav, Object args, NavOptions options) {
        RouteArgs.open(nav, "apiErrorRoute/{argumentPlaceholder}", args, options);
    }

    /** The step to the API error dialog with [args] (a DialogArgs); the int is the unused default-argument mask. */
    public static navigation.NavigationCommand createDialog(tormevan.core.ui.screens.apierror.DialogArgs args, NavOptions options, int mask) {
        return destinations.WalletDestinationsKt.routeWithArgs("apiErrorRoute/{argumentPlaceholder}",
                tormevan.core.ui.screens.apierror.DialogArgs.class, args, options);
    }
}

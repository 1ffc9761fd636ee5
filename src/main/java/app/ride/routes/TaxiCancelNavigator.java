package app.ride.routes;

import androidx.navigation.NavController;
import app.nav.args.RouteArgs;
import tormevan.app.ui.screens.taxicancelride.CancelTaxiRideArgs;

/** Opens the taxi tab's dialog that cancels a requested or running ride (cancelTaxiRideRoute). */
public final class TaxiCancelNavigator {
    private TaxiCancelNavigator() {
    }

    public static void navigate(NavController nav, CancelTaxiRideArgs args) {
        RouteArgs.open(nav, "cancelTaxiRideRoute/{argumentPlaceholder}", args, null);
    }
}

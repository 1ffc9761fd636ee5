package helpers;

import androidx.navigation.NavController;
import app.nav.args.RouteArgs;
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs;

/** Opens the taxi tab's looking-for-a-driver screen (taxiLookingDriverRoute) for a requested ride. */
public final class LookingDriverNavigation {
    private LookingDriverNavigation() {
    }

    public static void navigate(NavController nav, TaxiLookingDriverArgs args) {
        RouteArgs.open(nav, "taxiLookingDriverRoute/{argumentPlaceholder}", args, null);
    }
}

/*
 * Supplies the composable content for several navigation destinations through one class. Each
 * instance stores the NavController and an integer that selects which route screen invoke draws.
 * The navigation library calls invoke with the scope, the back stack entry, the Composer and a
 * changed-flags value. Only the entry and Composer are passed on.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;

/**
 * The content of the graph's screens that navigate on navController; id picks the screen. A
 * destination's content: (scope, entry, composer, changed).
 */
public final class ComposableRoute implements fi.f_2 {
    /**
     * Handed unchanged to whichever screen id selects.
     */
    public final NavController navController;
    /**
     * Read only in invoke. It is fixed at construction, so one instance always draws the same
     * screen.
     */
    public final int id;

    public ComposableRoute(NavController navController, int id) {
        this.navController = navController;
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object p2, Object p3, Object p4) {
        NavBackStackEntry entry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        switch (id) {
            case 0: CarListRouteScreenKt.CarListRouteScreen(navController, entry, composer, 0); break;
            case 1: UpcomingBookingsRouteScreenKt.UpcomingBookingsRouteScreen(navController, entry, composer, 0); break;
            case 2: ChooseCountryRouteScreenKt.ChooseCountryRouteScreen(navController, entry, composer, 0); break;
            case 3: ReportDamageRouteScreenKt.ReportDamageRouteScreen(navController, entry, composer, 0); break;
            case 4: HomeRouteScreenKt.HomeRouteScreen(navController, entry, composer, 0); break;
            case 5: StartRideRouteScreenKt.StartRideRouteScreen(navController, entry, composer, 0); break;
            case 6: TaxiWhereToGoRouteScreenKt.TaxiWhereToGoRouteScreen(navController, entry, composer, 0); break;
            case 7: LoginRouteScreenKt.LoginRouteScreen(navController, entry, composer, 0); break;
            case 8: ProfileRouteScreenKt.ProfileRouteScreen(navController, entry, composer, 0); break;
            case 9: QuestionnaireRouteScreenKt.QuestionnaireRouteScreen(navController, entry, composer, 0); break;
            case 10: RateRideRouteScreenKt.RateRideRouteScreen(navController, entry, composer, 0); break;
            case 11: ReactionTestRouteScreenKt.ReactionTestRouteScreen(navController, entry, composer, 0); break;
            case 12: RegistrationRouteScreenKt.RegistrationRouteScreen(navController, entry, composer, 0); break;
            // Ids 0 to 12 map to named screens. Any other value, negative or above 12, falls
            // through to the alternative registration screen.
            default: AlternativeRegistrationRouteScreenKt.AlternativeRegistrationRouteScreen(navController, entry, composer, 0); break;
        }
        // The call's result is Kotlin's Unit, as a Unit-returning function expects.
        return Unit.INSTANCE;
    }
}

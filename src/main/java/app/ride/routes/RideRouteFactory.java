/*
 * Builds two RideEndRequest values for the fixed routes "idVerificationInProgressRoute" and
 * "sharePromoCodeRoute". Each is paired with navigation options from an l4.C_2 builder set up the
 * same way (a true, b false, b(-1, false, false)) and gets null as the third argument.
 */
package app.ride.routes;

import navigation.RideEndRequest;

public abstract class RideRouteFactory {

    public static RideEndRequest idVerificationInProgressRoute() {
        l4.C_2 builder = new l4.C_2();
        builder.a = true;
        builder.b = false;
        builder.b(-1, false, false);
        androidx.navigation.NavOptions navOptions = builder.a();
        return new RideEndRequest("idVerificationInProgressRoute", navOptions, null);
    }

    public static final RideEndRequest sharePromoCodeRoute() {
        l4.C_2 navOptionsBuilder = new l4.C_2();
        navOptionsBuilder.a = true;
        navOptionsBuilder.b = false;
        navOptionsBuilder.b(-1, false, false);
        androidx.navigation.NavOptions navOptions = navOptionsBuilder.a();
        return new RideEndRequest("sharePromoCodeRoute", navOptions, null);
    }
}

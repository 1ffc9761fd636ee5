/*
 * Each call casts its argument to the type its case expects and returns either a mapped value or
 * Unit, so a wrong argument type fails with ClassCastException. The cases cover map state
 * wrappers, tearing down a view's lifecycle tag, setting up a navigation graph entry, mapping
 * route and location states, choosing screen transitions by destination route, and pulling fields
 * out of location, user and ride records.
 */
package app.rider.nav

import app.location.LocationUiState
import app.location.data.LocationResult
import app.location.ui.GeoPoint
import app.location.ui.LocationFound
import app.ride.routes.RouteMatcher
import app.ride.transitions.ComposeDestinations
import app.rider.route.RouteFound
import app.rider.route.RouteNone
import app.rider.route.RouteState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import tormevan.rider.data.rent.CurrentRideResponse
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.data.user.User
import Y.a
import Y.c
import l4.a
import l4.b

// Holds several small lambdas; caseIndex selects which one invoke runs.
class NavRouteMapper(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Indices 0 to 28 have their own branches; any other value, such as -1 or 29, falls to the
     * last branch and gives the same enterTransition(…, 3) result as cases 8 and 16.
     */
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> CameraPositionState(p as CameraPosition)
        1 -> run { val emitter = p as E8.h_2; Unit }
        2 -> run {
            val host = p as E8.h_2
            // The host's tag must hold a LifecycleTag; a null or different tag makes this cast
            // fail.
            val tag = host.tag as LifecycleTag
            host.context.unregisterComponentCallbacks(tag.callbacks)
            val registry = tag.registry
            // Only a registry that has moved past INITIALIZED is set to DESTROYED, so one that
            // never started keeps its state.
            if ((registry.state as androidx.lifecycle.Lifecycle.State) > androidx.lifecycle.Lifecycle.State.INITIALIZED) {
                registry.setState(androidx.lifecycle.Lifecycle.State.DESTROYED)
            }
            // Clears the tag so the host no longer refers to the torn-down LifecycleTag.
            host.tag = null
            Unit
        }
        3 -> run { val marker = p as G8.l; Unit }
        4 -> LatLngState(p as LatLng)
        5 -> run {
            // Changes the graph builder in place and returns Unit, so callers see only these side
            // effects.
            val graph = p as l4.E_2
            graph.b = true
            graph.c("joinFleetRoute/{argumentPlaceholder}")
            graph.b(-1)
            graph.e = true
            graph.f = false
            Unit
        }
        6 -> {
            // A found result maps to RouteFound carrying its route; anything else maps to the
            // single RouteNone value.
            val o = (p as RouteState).result
            if (o.isFound) RouteFound(o.route) else RouteNone
        }
        // Cases 7, 13 and 26 all return exitTransition with 2, while 8, 16 and the default return
        // enterTransition with 3.
        7 -> ComposeDestinations.exitTransition(p as Y.l, 2)
        8 -> ComposeDestinations.enterTransition(p as Y.l, 3)
        // Yields the point only when state() is a LocationFound; any other state, null included,
        // gives GeoPoint.Unknown.
        9 -> ((p as LocationUiState).state() as? LocationFound)?.point ?: GeoPoint.Unknown
        10 -> run {
            val scope = p as Y.r_2
            // A true slideHorizontallyKey on the entry from scope.a() turns the custom transition
            // off by returning null; false or null goes on to the route checks.
            if ((scope.a() as l4.k_2).a().a("slideHorizontallyKey") == true) {
                null
            } else {
                // Unlike case 11, the route checked here comes from scope.c(), while the key above
                // still comes from scope.a().
                val destination = (scope.c() as l4.k_2).b
                // Every listed pattern gives the same Y.P_2.b, so the order of checks does not
                // change the result; a route that matches none of them gives null.
                when {
                    RouteMatcher.matches(destination, "scanCodeRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "sharePromoCodeRoute") -> Y.P_2.b
                    RouteMatcher.matches(destination, "selectFleetRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "supportRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "profileRoute") -> Y.P_2.b
                    RouteMatcher.matches(destination, "tutorialRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "subscriptionsRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "rideHistoryListRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "walletRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "startRideRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "rateRideRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "paymentMethodRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "endRideRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "loyaltyRoute") -> Y.P_2.b
                    RouteMatcher.matches(destination, "norriRiaInfoRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "taxiWhereToGoRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "vehiclePricingV2Route/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "reportDamageRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "calendarRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "rentSelectLocationRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "carListRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "reactionTestRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "questionnaireRoute/{argumentPlaceholder}") -> Y.P_2.b
                    RouteMatcher.matches(destination, "rentalUpcomingBookingsRoute") -> Y.P_2.b
                    else -> null
                }
            }
        }
        11 -> run {
            val scope = p as Y.r_2
            if ((scope.a() as l4.k_2).a().a("slideHorizontallyKey") == true) {
                null
            } else {
                // Same key check and route list as case 10, but the route is read from scope.a()
                // and a match gives Y.N_2.a.
                val destination = (scope.a() as l4.k_2).b
                when {
                    RouteMatcher.matches(destination, "scanCodeRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "sharePromoCodeRoute") -> Y.N_2.a
                    RouteMatcher.matches(destination, "selectFleetRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "supportRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "profileRoute") -> Y.N_2.a
                    RouteMatcher.matches(destination, "tutorialRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "subscriptionsRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "rideHistoryListRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "walletRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "startRideRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "rateRideRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "paymentMethodRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "endRideRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "loyaltyRoute") -> Y.N_2.a
                    RouteMatcher.matches(destination, "norriRiaInfoRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "taxiWhereToGoRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "vehiclePricingV2Route/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "reportDamageRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "calendarRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "rentSelectLocationRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "carListRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "reactionTestRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "questionnaireRoute/{argumentPlaceholder}") -> Y.N_2.a
                    RouteMatcher.matches(destination, "rentalUpcomingBookingsRoute") -> Y.N_2.a
                    else -> null
                }
            }
        }
        12 -> run { val payload = p as Boolean; Unit }
        13 -> ComposeDestinations.exitTransition(p as Y.l, 2)
        // A shorter form of case 10 with four routes and no slideHorizontallyKey check; the route
        // comes from scope.c() and a match gives Y.P_2.b, otherwise null.
        14 -> run {
            val arg = (p as Y.r_2).c() as l4.k_2
            if (RouteMatcher.matches(arg.b, "supportRoute/{argumentPlaceholder}") || RouteMatcher.matches(arg.b, "walletRoute/{argumentPlaceholder}") || RouteMatcher.matches(arg.b, "paymentMethodRoute/{argumentPlaceholder}") || RouteMatcher.matches(arg.b, "reactionTestRoute/{argumentPlaceholder}")) Y.P_2.b else null
        }
        // Counterpart of case 14 reading the route from scope.a() and giving Y.N_2.a on a match.
        15 -> run {
            val arg = (p as Y.r_2).a() as l4.k_2
            if (RouteMatcher.matches(arg.b, "supportRoute/{argumentPlaceholder}") || RouteMatcher.matches(arg.b, "walletRoute/{argumentPlaceholder}") || RouteMatcher.matches(arg.b, "paymentMethodRoute/{argumentPlaceholder}") || RouteMatcher.matches(arg.b, "reactionTestRoute/{argumentPlaceholder}")) Y.N_2.a else null
        }
        16 -> ComposeDestinations.enterTransition(p as Y.l, 3)
        // Cases 17 and 18 give the same pair of a location's name and id; cases 19 and 23 do the
        // same for a user.
        17 -> run { val location = p as LocationResult
            Pair(location.name, location.id) }
        18 -> run { val location = p as LocationResult
            Pair(location.name, location.id) }
        19 -> run {
            val user = p as User
            Pair(user.name, user.id) }
        // Returns a copy whose vehicle is passed through RentalVehicle.withFlag with true; a null
        // vehicle stays null and the copy keeps every other field.
        20 -> run {
            val rental = p as CurrentRideResponse
            rental.copy(vehicle = rental.vehicle?.let { RentalVehicle.withFlag(it, true) })
        }
        // Gives the location's id, name and details in that order.
        21 -> run {
            val location = p as LocationResult
            Triple(location.id, location.name, location.details) }
        // Returns the Int unchanged; a non-Int argument fails the cast.
        22 -> run { val index = p as Int
            index }
        23 -> run {
            val user = p as User
            Pair(user.name, user.id) }
        24 -> run { val location = p as LocationResult
            location.id }
        25 -> run {
            val node = p as N1.l
            Unit }
        26 -> ComposeDestinations.exitTransition(p as Y.l, 2)
        // Applies enterTransition with 4 only when the route from c() matches
        // subscriptionsFaqRoute, otherwise null; the entry must also be a Y.r_2 or the cast fails.
        27 -> run {
            val entry = p as Y.l
            if (RouteMatcher.matches(((entry as Y.r_2).c() as l4.k_2).b, "subscriptionsFaqRoute")) ComposeDestinations.enterTransition(entry, 4) else null
        }
        // Mirror of case 27 that reads the route from a() and returns exitTransition with 5.
        28 -> run {
            val entry = p as Y.l
            if (RouteMatcher.matches(((entry as Y.r_2).a() as l4.k_2).b, "subscriptionsFaqRoute")) ComposeDestinations.exitTransition(entry, 5) else null
        }
        else -> ComposeDestinations.enterTransition(p as Y.l, 3)
    }
}

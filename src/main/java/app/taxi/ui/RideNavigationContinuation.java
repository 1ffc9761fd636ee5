/*
 * Decides where to send the user once ride data is known. It reads the latest ride response from a
 * Compose state and, depending on the ride's status, navigates to the looking-driver screen or to
 * the ride screen. A null response, a null ride or a status outside the handled cases leaves
 * navigation untouched. TaxiRideScreenContent launches it keyed on the ride response, the view
 * model and the controller.
 */
package app.taxi.ui;

import collections.CollectionUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import helpers.LookingDriverNavigation;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.navigation.NavController;
import navigation.NavOptionsBuilder;

import app.home.ResultUtils;

import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs;
import tormevan.app.ui.screens.home.taxi.ride.TaxiRideArgs;
import tormevan.rider.data.taxi.RidePlace;
import tormevan.rider.data.taxi.TaxiRide;
import tormevan.rider.data.taxi.TaxiRideResponseSuccess;

import tormevan.rider.data.taxi.TaxiRideStatus;

import app.nav.args.RouteArgs;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import text.StringUtils;

public final class RideNavigationContinuation extends SuspendLambda implements EffectBlock {
    public final NavController rideRepository;
    public final MutableState $rideState;

    public RideNavigationContinuation(NavController navController, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.rideRepository = navController;
        this.$rideState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RideNavigationContinuation(this.rideRepository, this.$rideState, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RideNavigationContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        TaxiRideResponseSuccess taxiRideResponseSuccess = (TaxiRideResponseSuccess) this.$rideState.getValue();
        Unit unit = Unit.INSTANCE;
        TaxiRide ride;
        if (taxiRideResponseSuccess != null && (ride = taxiRideResponseSuccess.ride) != null) {
            TaxiRideStatus status = ride.status;
            // A RideRequested status goes to the looking-driver screen. It passes the ride id,
            // seats, search info, and each place's coordinates converted to LatLng in place order.
            if (status == TaxiRideStatus.RideRequested) {
                Iterable places = (Iterable) ride.places;
                // The list's initial capacity comes from places, with 10 given as the fallback
                // value.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(places, 10));
                Iterator it = places.iterator();
                while (it.hasNext()) {
                    arrayList.add(((RidePlace) it.next()).coordinates.toLatLng());
                }
                LookingDriverNavigation.navigate(this.rideRepository, new TaxiLookingDriverArgs(ride.id, arrayList, ride.seats, taxiRideResponseSuccess.searchInfo));
                return unit;
            }
            int statusCase;
            // A null status maps to -1, so it matches none of the cases below. Any other status is
            // looked up by ordinal in RideStatusSwitch, where ordinals without an entry give 0.
            if (status == null) {
                statusCase = -1;
            } else {
                statusCase = RideStatusSwitch.ORDINAL_CASES[status.ordinal()];
            }
            // Statuses mapped to 1, 2 or 3 open the ride screen for this ride id. In
            // RideStatusSwitch those are ordinals 3, 5 and 6, so a status with ordinal 4 does
            // nothing.
            if (statusCase == 1 || statusCase == 2 || statusCase == 3) {
                TaxiRideArgs taxiRideArgs = new TaxiRideArgs(ride.id);
                NavOptionsBuilder createNavOptions = new NavOptionsBuilder();
                // The pop-up target is a non-blank literal, so this branch runs. It pops the back
                // stack down to taxiMainRoute, keeping that entry and saving no state, then opens
                // the ride route with the ride's arguments.
                if (!StringUtils.isBlank("taxiMainRoute")) {
                    createNavOptions.launchSingleTop = false;
                    createNavOptions.restoreState = false;
                    createNavOptions.popUpToRoute = "taxiMainRoute";
                    createNavOptions.popUpToId = -1;
                    createNavOptions.popUpToInclusive = false;
                    createNavOptions.popUpToSaveState = false;
                    RouteArgs.open(this.rideRepository, "taxiRideRoute/{argumentPlaceholder}", taxiRideArgs, createNavOptions.build());
                } else {
                    throw new IllegalArgumentException("Cannot pop up to an empty route");
                }
            }
        }
        return unit;
    }
}

/*
 * Acts as a composable content lambda that forwards its captured ride-screen arguments, the
 * received Composer and two normalized change masks to RentalScreenKt.RentalContent. Every value
 * is set once in the constructor. invoke only supplies the Composer, so repeated calls differ in
 * nothing else.
 */
package app.map.rental;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.rent.CurrentRideResponse;
import tormevan.rider.data.rent.RentalVehicle;

import app.map.TutorialStepper;
import app.ui.rental.RentalScreenKt;
import maps.LocationState;

public final class RideScreenContent implements Function2 {
    public final Function0 balanceState;
    public final CurrentRideResponse currentRide;
    /**
     * Passed to RentalContent as an ordinary fifth argument, unlike flags1 and flags2, which
     * become the change masks.
     */
    public final int flags;
    /**
     * Gets bit 0 set before normalization, while flags2 is normalized as it is; for example,
     * flags1 0 becomes 1.
     */
    public final int flags1;
    public final int flags2;
    public final Boolean isOpen;
    public final LocationState mapState;
    public final Integer maxDistanceKm;
    public final Function1 onClose;
    public final Function1 onDismiss;
    public final Function0 priceState;
    public final Function1 onRetry;
    public final Function1 onSelect;
    public final Function1 onShowDetails;
    public final Function0 rideState;
    public final Function0 routeState;
    public final TutorialStepper sheetState;
    public final Function0 vehicleState;
    public final RentalVehicle vehicle;
    public final List vehicles;
    public final RentViewModel viewModel;

    /**
     * The parameter order here must stay in step with the call in invoke. Many parameters share
     * Function0 or Function1 types, so a swapped pair would compile and silently cross the
     * callbacks.
     */
    public RideScreenContent(Function0 rideState, Function0 vehicleState, CurrentRideResponse currentRide, Function1 onDismiss, int flags, Function0 priceState, Function0 balanceState, LocationState mapState, TutorialStepper sheetState, Function1 onSelect, Function1 onRetry, Function0 routeState, Function1 onClose, RentViewModel viewModel, Function1 onShowDetails, Boolean isOpen, RentalVehicle vehicle, List vehicles, Integer maxDistanceKm, int flags1, int flags2) {
        this.rideState = rideState;
        this.vehicleState = vehicleState;
        this.currentRide = currentRide;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.priceState = priceState;
        this.balanceState = balanceState;
        this.mapState = mapState;
        this.sheetState = sheetState;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.routeState = routeState;
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.onShowDetails = onShowDetails;
        this.isOpen = isOpen;
        this.vehicle = vehicle;
        this.vehicles = vehicles;
        this.maxDistanceKm = maxDistanceKm;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order has to match RentalContent's parameter list exactly for the same reason
        // as the constructor: same-typed callbacks can be swapped without a compile error.
        RentalScreenKt.RentalContent(this.rideState, this.vehicleState, this.currentRide, this.onDismiss, this.flags, this.priceState, this.balanceState, this.mapState, this.sheetState, this.onSelect, this.onRetry, this.routeState, this.onClose, this.viewModel, this.onShowDetails, this.isOpen, this.vehicle, this.vehicles, this.maxDistanceKm, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.flags2));
        return Unit.INSTANCE;
    }
}

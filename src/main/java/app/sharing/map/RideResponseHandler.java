/*
 * Applies a ride response to SharingViewModel state and to navigation. If any vehicle is reserved
 * it promotes the pending value, then publishes the ongoing ride count and may store the first
 * vehicle's id as the pending retry. Finally it reads the current route to decide whether to open
 * the insufficient funds screen. vehicleIds is the list the pending retry is checked against.
 */
package app.sharing.map;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import app.ride.routes.RideRoutes;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import navigation.AppNavigator;
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs;
import tormevan.rider.data.vehicle.RideResponse;
import tormevan.rider.data.vehicle.SharingVehicle;

public final class RideResponseHandler extends SuspendLambda implements Function2 {
    public Object response;
    public final SharingViewModel viewModel;
    public final List vehicleIds;

    public RideResponseHandler(SharingViewModel viewModel, List vehicleIds, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.vehicleIds = vehicleIds;
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        RideResponseHandler handler = new RideResponseHandler(viewModel, vehicleIds, completion);
        handler.response = response;
        return handler;
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        RideResponseHandler handler = (RideResponseHandler) create((RideResponse) response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RideResponse response = (RideResponse) this.response;
        Object reservedVehicle = null;
        // The loop only needs to know whether some vehicle is reserved, so it stops at the first
        // match.
        for (Object vehicle : (Iterable) response.vehicles) {
            if (((SharingVehicle) vehicle).reserved) {
                reservedVehicle = vehicle;
                break;
            }
        }
        String route = null;
        SharingViewModel viewModel = this.viewModel;
        if (reservedVehicle != null) {
            SharingViewModel.promotePendingValue(viewModel);
        }
        // The ride count is published on every response, even when the vehicle list is empty.
        MutableStateFlow activeRideCount = viewModel.activeRideCount;
        Integer rideCount = new Integer(response.ongoingRides);
        activeRideCount.setValue(rideCount);
        List vehicles = response.vehicles;
        if (!vehicles.isEmpty() && !((Boolean) viewModel.isZoneLocked.getValue())) {
            MutableStateFlow pendingRetry = viewModel.pendingRetry;
            // Because && binds tighter than ||, this reads as: empty slot, or (id not in
            // vehicleIds and repository not busy). For example, slot 7 with vehicleIds [3, 5] and
            // not busy stores the first vehicle's id, while slot 3 is kept.
            if (pendingRetry.getValue() == null || !CollectionsKt.contains(vehicleIds, pendingRetry.getValue())
                    && !viewModel.rideRepository.isBusy()) {
                int id = ((SharingVehicle) CollectionsKt.first(vehicles)).id;
                Integer boxedId = new Integer(id);
                pendingRetry.setValue(boxedId);
            }
        }
        AppNavigator navigator = viewModel.nav;
        // route stays null when there is no back stack entry or the entry has no destination. A
        // null route is not in the list, so navigation can still happen.
        NavBackStackEntry entry = navigator.navController.getCurrentBackStackEntry();
        if (entry != null) {
            NavDestination destination = entry.getDestination();
            if (destination != null) {
                route = destination.getRoute();
            }
        }
        // skip the insufficient funds screen while a ride-ending or payment screen is shown
        if (!CollectionsKt.contains(CollectionsKt.listOf("endRideRoute/{argumentPlaceholder}",
                "endRidePhotoRoute/{argumentPlaceholder}", "walletRoute/{argumentPlaceholder}",
                "paymentMethodRoute/{argumentPlaceholder}"), route) && response.isAbleToRide) {
            // The screen argument is tagged SHARING and carries this response's price and
            // remaining balance.
            navigator.navigate(RideRoutes.insufficientFunds(
                    new InsufficientFundsArgs("SHARING", response.price, response.remainingBalance)));
        }
        return Unit.INSTANCE;
    }
}

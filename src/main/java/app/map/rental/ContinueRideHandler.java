/*
 * Runs as a coroutine body for one ContinueRideResponse and turns it into a UI effect. On success
 * it replaces the cached current ride in the view model's rideHolder flow with a copy whose
 * vehicle has been passed through RentalVehicle.copyWithFlag with false. On an error it either
 * navigates to the insufficient-funds route or shows a dialog with the server message. invoke
 * sends every call through create, which stores the response in event, so each response is handled
 * by its own instance.
 */
package app.map.rental;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.fetch.CacheEntry;
import app.home.DialogUiFactory;
import app.ride.routes.RideRoutes;
import response.ContinueRideResponse;
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.rent.CurrentRideResponse;
import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.vehicle.ContinueRideResponseError;
import tormevan.rider.data.vehicle.ContinueRideResponseSuccess;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContinueRideHandler extends SuspendLambda implements Function2 {
    /**
     * Holds the response handed to create; invokeSuspend casts it back, so it must be set before
     * the body runs.
     */
    public Object event;
    public final RentViewModel viewModel;

    public ContinueRideHandler(RentViewModel rentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ContinueRideHandler continueRideHandler = new ContinueRideHandler(this.viewModel, continuation);
        continueRideHandler.event = obj;
        return continueRideHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinueRideHandler) create((ContinueRideResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CacheEntry cacheEntryCopy;
        // Rethrows if the coroutine was resumed with a failure; a normal resume value is otherwise
        // ignored.
        ResultKt.throwOnFailure(obj);
        ContinueRideResponse continueRideResponse = (ContinueRideResponse) this.event;
        if (continueRideResponse instanceof ContinueRideResponseSuccess) {
            MutableStateFlow formFieldController = this.viewModel.rideHolder.flow;
            CacheEntry entry = (CacheEntry) formFieldController.getValue();
            // With no cached entry the flow is set to null, so an empty holder stays empty and no
            // ride is made up.
            if (entry != null) {
                CurrentRideResponse currentRideResponse = (CurrentRideResponse) entry.data;
                RentalVehicle rentalVehicle = currentRideResponse.vehicle;
                // Builds a new entry and a new ride instead of changing the current ones in place.
                // A ride whose vehicle is null keeps a null vehicle in the copy.
                cacheEntryCopy = CacheEntry.copy(entry, 0L, CurrentRideResponse.copy(currentRideResponse, null, rentalVehicle != null ? RentalVehicle.copyWithFlag(rentalVehicle, false) : null, null, 61), 1);
            } else {
                cacheEntryCopy = null;
            }
            formFieldController.setValue(cacheEntryCopy);
        } else if (continueRideResponse instanceof ContinueRideResponseError) {
            ContinueRideResponseError continueRideResponseError = (ContinueRideResponseError) continueRideResponse;
            // A funds shortage wins over the message: when insufficientFunds is set, no dialog is
            // shown even if a message is present.
            if (continueRideResponseError.insufficientFunds) {
                // Passes the fixed "RENTAL" string together with the error's amount and
                // topUpAllowed flag to the route.
                this.viewModel.navigator.navigate(RideRoutes.insufficientFunds(new InsufficientFundsArgs("RENTAL", continueRideResponseError.amount, continueRideResponseError.topUpAllowed)));
            } else {
                String str = continueRideResponseError.message;
                // A null or empty message leads to no dialog, so such an error ends with no
                // visible reaction.
                if (str != null && str.length() != 0) {
                    DialogUiFactory.show(new DialogArgs(continueRideResponseError.message, null, null, null, null, null, null, null, false, null, false, null, 4094, null), null, 6);
                }
            }
        }
        // A response that is neither success nor error reaches this point with no state change.
        return Unit.INSTANCE;
    }
}

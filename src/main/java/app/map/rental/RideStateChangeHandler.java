/*
 * Runs as a coroutine body for each LocationResult and reacts only when the current value differs
 * from prev or the two sums differ. A sum change also clears the view model's routeState and
 * routeError. In either case it starts booking in the captured scope if the view model holds no
 * current ride. create stores the incoming result in state before the body reads it.
 */
package app.map.rental;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import location.LocationResult;
import tormevan.rider.data.rent.CurrentRideResponse;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RideStateChangeHandler extends SuspendLambda implements Function2 {
    /**
     * Set by create to the LocationResult being handled; invokeSuspend casts it back.
     */
    public Object state;
    public final CoroutineScope $scope;
    public final RentViewModel viewModel;

    public RideStateChangeHandler(RentViewModel rentViewModel, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
        this.$scope = coroutineScope;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        RideStateChangeHandler rideStateChangeHandler = new RideStateChangeHandler(this.viewModel, this.$scope, continuation);
        rideStateChangeHandler.state = obj;
        return rideStateChangeHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RideStateChangeHandler) create((LocationResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LocationResult locationResult = (LocationResult) this.state;
        // current must not be null, since equals is called on it; prev may be anything equals
        // accepts.
        boolean equals = locationResult.current.equals(locationResult.prev);
        int prevSum = locationResult.prevSum;
        int currentSum = locationResult.currentSum;
        // Example: equal values with sums 3 and 3 do nothing; equal values with sums 3 and 4 clear
        // the route and may start booking; different values with sums 3 and 3 skip the clearing
        // but may still start booking.
        if (!equals || currentSum != prevSum) {
            RentViewModel rentViewModel = this.viewModel;
            if (currentSum != prevSum) {
                // Both route fields are cleared together, so no error is left beside an emptied
                // route.
                rentViewModel.routeState.setValue(null);
                rentViewModel.routeError.setValue(null);
            }
            CurrentRideResponse currentRideResponse = (CurrentRideResponse) ((MutableStateFlow) this.viewModel.rideStateHolder.flow).getValue();
            // A null ride state and a state whose ride is null are treated alike, and both start
            // booking.
            if ((currentRideResponse != null ? currentRideResponse.ride : null) == null) {
                this.viewModel.startBooking(this.$scope);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Applies a reserved-vehicle response to SharingViewModel state. When the response has no reserved
 * vehicle, nothing changes. Otherwise the reserved vehicle's id may fill an empty pending retry
 * slot and is attached to the current ride state.
 */
package app.sharing.map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import ride.RideViewState;
import tormevan.rider.data.vehicle.ReservedVehicleResponse;
import tormevan.rider.data.vehicle.SharingVehicle;

public final class ReservedVehicleHandler extends SuspendLambda implements Function2 {
    public Object response;
    public final SharingViewModel viewModel;

    public ReservedVehicleHandler(SharingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        ReservedVehicleHandler handler = new ReservedVehicleHandler(viewModel, completion);
        handler.response = response;
        return handler;
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        // Unit is returned whatever invokeSuspend yields; the body has no suspension point, so its
        // work is done by then.
        ReservedVehicleHandler handler = (ReservedVehicleHandler) create((ReservedVehicleResponse) response,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SharingVehicle reserved = ((ReservedVehicleResponse) response).reserved;
        if (reserved != null) {
            SharingViewModel viewModel = this.viewModel;
            boolean zoneLocked = (Boolean) viewModel.isZoneLocked.getValue();
            RideViewState newState = null;
            int id = reserved.id;
            // The pending retry is filled only when the zone is unlocked and the slot is empty, so
            // a waiting id is never overwritten. For example, with the zone unlocked and reserved
            // id 12, an empty slot stores 12, while a slot holding 4 keeps 4.
            if (!zoneLocked) {
                MutableStateFlow pendingRetry = viewModel.pendingRetry;
                if (pendingRetry.getValue() == null) {
                    Integer boxedId = new Integer(id);
                    pendingRetry.setValue(boxedId);
                }
            }
            MutableStateFlow rideState = viewModel.rideRepository.rideState;
            RideViewState current = (RideViewState) rideState.getValue();
            // With no current ride state, newState stays null and the flow is set to null, the
            // value it already held. Otherwise a copy keeping mode and details is given the
            // reserved id.
            if (current != null) {
                Integer boxedId = id;
                newState = new RideViewState(current.mode, current.details, boxedId);
            }
            rideState.setValue(newState);
        }
        return Unit.INSTANCE;
    }
}

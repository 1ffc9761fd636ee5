/*
 * Ends the sharing ride flow: it clears isProcessing, then chooses the vehicle to report, either
 * the focused vehicle when it is active or the vehicle whose id comes from activeVehicleIds. For
 * the chosen vehicle it posts a RideEndPayload of its id and route-group membership to the
 * navigator under "EndRideEvent" for "homeRoute". When neither path finds a vehicle nothing is
 * posted, and the result is true in every case.
 */
package app.sharing.map;

import java.util.Iterator;
import java.util.List;

import tormevan.rider.data.vehicle.SharingVehicle;

import app.home.ResultUtils;
import app.map.RideEndPayload;
import app.wallet.screens.ScreenState;
import kotlin.Unit;
import collections.IterableUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import flows.MutableFlowState;
import functions.EffectBlock;
import navigation.AppNavigator;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EndRideCoroutine extends SuspendLambda implements EffectBlock {
    public final SharingViewModel viewModel;

    public EndRideCoroutine(SharingViewModel sharingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EndRideCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The ScreenState argument is only cast; the body reads everything it needs from
        // viewModel.
        Object objCreate = create((ScreenState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((EndRideCoroutine) objCreate).invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        SharingViewModel sharingViewModel = this.viewModel;
        MutableStateFlow isProcessing = sharingViewModel.isProcessing;
        // isProcessing is cleared first, so it is reset even when no vehicle is found and nothing
        // is posted.
        isProcessing.setValue(Boolean.FALSE);
        SharingVehicle focusedVehicle = (SharingVehicle) ((MutableStateFlow) sharingViewModel.focusedVehicle.state).getValue();
        MutableFlowState routeGroupIds = sharingViewModel.routeGroupIds;
        AppNavigator navigator = sharingViewModel.navigator;
        // An inactive or missing focused vehicle falls through to the active-ids lookup below.
        if (focusedVehicle != null && focusedVehicle.active) {
            // inGroup is true when the current routeGroupIds value contains the vehicle's groupId.
            boolean inGroup = IterableUtils.contains((Iterable) ((MutableStateFlow) routeGroupIds.state).getValue(), focusedVehicle.groupId);
            int id = focusedVehicle.id;
            navigator.setResult("EndRideEvent", "homeRoute", new RideEndPayload(id, inGroup));
        } else {
            Integer vehicleId = (Integer) IterableUtils.elementOrNull((List) sharingViewModel.activeVehicleIds.getValue());
            // A null id ends the coroutine without posting a result.
            if (vehicleId != null) {
                List vehicles = (List) ((MutableStateFlow) sharingViewModel.vehicles.state).getValue();
                SharingVehicle vehicle;
                if (vehicles != null) {
                    // Linear search for the first vehicle whose id matches: for id 7 and vehicle
                    // ids 5, 7, 7 it stops at the first 7, and an exhausted iterator yields null.
                    Iterator iterator = ((Iterable) vehicles).iterator();
                    while (true) {
                        Object next;
                        if (iterator.hasNext()) {
                            next = iterator.next();
                            if (((SharingVehicle) next).id != vehicleId.intValue()) {
                                continue;
                            }
                        } else {
                            next = null;
                        }
                        vehicle = (SharingVehicle) next;
                        break;
                    }
                } else {
                    // A null vehicles list is handled like a list with no match.
                    vehicle = null;
                }
                if (vehicle != null) {
                    int id = vehicle.id;
                    Integer selectedId = new Integer(id);
                    // selectedVehicleId is updated only on this fallback path, not when the
                    // focused vehicle is used.
                    MutableStateFlow selectedVehicleId = sharingViewModel.selectedVehicleId;
                    selectedVehicleId.setValue(selectedId);
                    boolean inGroup = IterableUtils.contains((Iterable) ((MutableStateFlow) routeGroupIds.state).getValue(), vehicle.groupId);
                    navigator.setResult("EndRideEvent", "homeRoute", new RideEndPayload(id, inGroup));
                }
            }
        }
        return Boolean.TRUE;
    }
}

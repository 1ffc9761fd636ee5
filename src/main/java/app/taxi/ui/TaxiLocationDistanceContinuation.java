package app.taxi.ui;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import helpers.LocationUtils;

import mapstate.LocationState;

import app.home.ResultUtils;

import tormevan.rider.data.taxi.TaxiVehiclesResponse;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Records the camera target and refreshes vehicles once the camera has moved beyond the radius of
 * the last search.
 */
public final class TaxiLocationDistanceContinuation extends SuspendLambda implements EffectBlock {
    public final LocationState map;
    public final TaxiViewModel viewModel;

    public TaxiLocationDistanceContinuation(LocationState locationState, TaxiViewModel taxiViewModel, Continuation continuation) {
        super(2, continuation);
        this.map = locationState;
        this.viewModel = taxiViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TaxiLocationDistanceContinuation(this.map, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((TaxiLocationDistanceContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        LatLng cameraPosition = this.map.getCameraPosition().target;
        final TaxiViewModel taxiViewModel = this.viewModel;
        MutableStateFlow cameraTarget = taxiViewModel.cameraTarget;
        Integer radiusKm = null;
        // Updated before the distance check, so the target is kept even when no refresh follows.
        cameraTarget.setValue(cameraPosition);
        LatLng lastLocation = (LatLng) taxiViewModel.lastSearchLocation.getValue();
        // Before any search has run, there is no point to measure from, so no refresh happens.
        if (lastLocation != null) {
            // Distance in meters, as Location.distanceTo returns it.
            float distanceTo = LocationUtils.toLocation(lastLocation).distanceTo(LocationUtils.toLocation(cameraPosition));
            TaxiVehiclesResponse taxiVehiclesResponse = (TaxiVehiclesResponse) ((MutableStateFlow) taxiViewModel.vehicles.state).getValue();
            // radiusKm stays null when no vehicles are loaded. For example, a radiusKm of 3
            // refreshes once the camera is more than 3000 m from the last search point.
            if (taxiVehiclesResponse != null) {
                radiusKm = taxiVehiclesResponse.radiusKm;
            }
            // Reload vehicles once the camera leaves the loaded radius (50 km by default)
            if (distanceTo > (radiusKm != null ? radiusKm.intValue() * 1000 : 50000)) {
                taxiViewModel.vehicleRefresher.refresh();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that starts a ride request for the given SearchParams: it marks _isBusy, gathers
 * the query, the current location and the chosen payment method id, and hands a ReverseGeocoder
 * and a RideStartedCoroutine to RequestRunner.run on requestState. The scope passed at
 * construction is carried into each copy and is where the request runs.
 */
package app.sharing.map;

import android.location.Location;

import tormevan.rider.data.vehicle.SelectedPaymentMethod;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import functions.EffectBlock;
import requests.RequestRunner;
import kotlinx.coroutines.CoroutineScope;
import search.SearchParams;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartRideCoroutine extends SuspendLambda implements EffectBlock {
    public Object result;
    public final SharingViewModel viewModel;
    /**
     * Scope used for RequestRunner.run; create passes it on so copies run the request in the same
     * scope.
     */
    public final CoroutineScope scope;

    public StartRideCoroutine(SharingViewModel viewModel, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartRideCoroutine startRideCoroutine = new StartRideCoroutine(this.viewModel, this.scope, continuation);
        startRideCoroutine.result = obj;
        return startRideCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objCreate = create((SearchParams) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((StartRideCoroutine) objCreate).invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        SearchParams searchParams = (SearchParams) this.result;
        SharingViewModel sharingViewModel = this.viewModel;
        MutableStateFlow formFieldController = sharingViewModel._isBusy;
        Boolean busy = Boolean.TRUE;
        // _isBusy is raised before the request is built, so it is already true when
        // RequestRunner.run is called.
        formFieldController.setValue(busy);
        String query = searchParams.query;
        // Location is read once here; later updates to the location flow do not reach this
        // request.
        Location location = (Location) ((MutableStateFlow) sharingViewModel.intentStore.location.state).getValue();
        SelectedPaymentMethod selectedPaymentMethod = (SelectedPaymentMethod) sharingViewModel.pendingPrompt.getValue();
        // paymentMethodId is null when pendingPrompt holds no method, and that null goes to both
        // the geocoder and the start coroutine.
        String paymentMethodId = selectedPaymentMethod != null ? selectedPaymentMethod.paymentMethodId : null;
        ReverseGeocoder reverseGeocoder = new ReverseGeocoder(sharingViewModel, query, location, paymentMethodId, null);
        RideStartedCoroutine rideStartedCoroutine = new RideStartedCoroutine(sharingViewModel, searchParams.options, paymentMethodId, location, null);
        SharingAction sharingAction = new SharingAction(sharingViewModel, 1);
        RequestRunner.run(sharingViewModel.requestState, this.scope, null, reverseGeocoder, rideStartedCoroutine, null, sharingAction, 18);
        return busy;
    }
}

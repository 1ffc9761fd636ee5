/*
 * A coroutine body that installs three listeners on a LocationState: a MapClickListener for map
 * clicks, a VehicleStateObserver for marker events and an IndexedCallback as the secondary
 * listener. create copies the eight captured values into each new instance, and invoke makes one
 * and runs its body straight away. Nothing in the body suspends, so all three listeners are set
 * before invoke returns.
 */
package app.sharing.map;

import kotlin.jvm.functions.Function1;

import app.home.ResultUtils;
import app.map.TutorialStepper;

import kotlinx.coroutines.CoroutineScope;

import callbacks.IndexedCallback;

import clustering.LocationState;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

public final class FlowObserverStarter extends kotlin.coroutines.jvm.internal.SuspendLambda implements functions.Function2 {
    public final LocationState locationState;
    public final CoroutineScope scope;
    public final MapViewModel mapViewModel;
    public final SharingViewModel viewModel;
    public final Function1 selectCallback;
    public final TutorialStepper tutorialStepper;
    public final MutableState mutableState;
    public final Function1 stateCallback;

    public FlowObserverStarter(LocationState locationState, CoroutineScope coroutineScope, MapViewModel routeViewModel, SharingViewModel viewModel, Function1 function1, TutorialStepper tutorialStepper, MutableState mutableState, Function1 function12, Continuation continuation) {
        super(2, continuation);
        this.locationState = locationState;
        this.scope = coroutineScope;
        this.mapViewModel = routeViewModel;
        this.viewModel = viewModel;
        this.selectCallback = function1;
        this.tutorialStepper = tutorialStepper;
        this.mutableState = mutableState;
        this.stateCallback = function12;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.mutableState;
        Function1 function1 = this.stateCallback;
        return new FlowObserverStarter(this.locationState, this.scope, this.mapViewModel, this.viewModel, this.selectCallback, this.tutorialStepper, mutableState, function1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires a CoroutineScope, but that scope is dropped by create. The listeners
        // use the stored scope.
        FlowObserverStarter starter = (FlowObserverStarter) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        starter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The click listener gets only the scope and the two view models. The marker listener
        // below gets every captured value.
        this.locationState.setClickListener(new MapClickListener(this.scope, this.mapViewModel, this.viewModel));
        CoroutineScope coroutineScope = this.scope;
        this.locationState.setMarkerListener(new VehicleStateObserver(coroutineScope, this.viewModel, this.locationState, this.selectCallback, this.mapViewModel, this.tutorialStepper, this.mutableState, this.stateCallback));
        // Registered last. It receives the view model, the select callback and the location state
        // but not the scope.
        this.locationState.setSecondaryListener(new IndexedCallback(this.viewModel, this.selectCallback, this.locationState, 9));
        return kotlin.Unit.INSTANCE;
    }
}

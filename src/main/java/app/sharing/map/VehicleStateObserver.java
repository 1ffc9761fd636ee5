/*
 * A marker listener that launches a SelectNearestVehicle coroutine in the stored scope for each
 * marker event, passing the marker along with every captured value. It makes no selection itself,
 * and any state change happens later in that coroutine.
 */
package app.sharing.map;

import kotlin.jvm.functions.Function1;

import app.map.TutorialStepper;

import async.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import clustering.LocationState;
import clustering.MarkerEventListener;

import markers.MapMarker;

import androidx.compose.runtime.MutableState;

public final class VehicleStateObserver implements MarkerEventListener {
    public final CoroutineScope scope;
    public final SharingViewModel viewModel;
    public final LocationState locationState;
    public final Function1 selectCallback;
    public final MapViewModel mapViewModel;
    public final TutorialStepper tutorialStepper;
    public final MutableState mutableState;
    public final Function1 stateCallback;

    public VehicleStateObserver(CoroutineScope coroutineScope, SharingViewModel sharingViewModel, LocationState locationState, Function1 function1, MapViewModel routeViewModel, TutorialStepper tutorialStepper, MutableState mutableState, Function1 function12) {
        this.scope = coroutineScope;
        this.viewModel = sharingViewModel;
        this.locationState = locationState;
        this.selectCallback = function1;
        this.mapViewModel = routeViewModel;
        this.tutorialStepper = tutorialStepper;
        this.mutableState = mutableState;
        this.stateCallback = function12;
    }

    @Override
    public final boolean onEvent(MapMarker vehicleDetails) {
        // The trailing null is the continuation argument, so the coroutine starts without a parent
        // continuation of its own.
        SelectNearestVehicle selectNearestVehicle = new SelectNearestVehicle(this.viewModel, vehicleDetails, this.locationState, this.selectCallback, this.mapViewModel, this.tutorialStepper, this.mutableState, this.stateCallback, null);
        CoroutineLauncher.launch(this.scope, null, 0, selectNearestVehicle, 3);
        // Returns true right after launching, before the selection coroutine has run, so every
        // event gets the same answer whatever the selection later does.
        return true;
    }
}

/*
 * A start-up coroutine for SharingViewModel. It launches three background jobs, registers handlers
 * for ten navigation results saved under the home route, and then launches one more collector. All
 * of this work is started in the scope passed to invoke, so it lives only as long as that scope.
 * invoke creates a fresh instance that keeps the scope and runs the body at once. The body never
 * suspends.
 */
package app.sharing.map;

import app.home.ResultUtils;
import app.ride.routes.ExpandToggle;

import androidx.lifecycle.q0_2;

import async.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import navigation.NavigationResult;

public final class ScopeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements functions.Function2 {
    public Object scope;
    public final SharingViewModel viewModel;

    public ScopeCollector(SharingViewModel sharingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScopeCollector collector = new ScopeCollector(this.viewModel, continuation);
        // Unlike the other lambdas here, the argument to create is kept, because the body launches
        // its work into that scope.
        collector.scope = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeCollector collector = (ScopeCollector) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SharingViewModel sharingViewModel = this.viewModel;
        // Each launch returns right away, so these jobs run alongside the registrations below
        // rather than finishing before them.
        CoroutineLauncher.launch(coroutineScope, null, 0, new LaunchDispatchedWork(sharingViewModel, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, 0, new VehicleLoadingLambda(sharingViewModel, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, 0, new VehicleStateCollector(sharingViewModel, null), 3);
        // Results delivered back to the home route
        q0_2 homeRouteState = sharingViewModel.eventLogger.savedStateFor("homeRoute");
        // Each observeResult call pairs one NavigationResult key with its handler coroutine. Only
        // the StartRideCoroutine also receives the scope.
        ExpandToggle.observeResult(homeRouteState, NavigationResult.ScanCodeNavigationResult, coroutineScope, new StartRideCoroutine(sharingViewModel, coroutineScope, null));
        ExpandToggle.observeResult(homeRouteState, NavigationResult.VehiclePauseStateUpdatedResult, coroutineScope, new SelectedRouteCoroutine(sharingViewModel, null));
        ExpandToggle.observeResult(homeRouteState, NavigationResult.InsufficientFundsEndRideNavigationResult, coroutineScope, new EndRideCoroutine(sharingViewModel, null));
        ExpandToggle.observeResult(homeRouteState, NavigationResult.StartRideNavigationResultSuccess, coroutineScope, new UnlockVehicleCoroutine(sharingViewModel, null));
        ExpandToggle.observeResult(homeRouteState, NavigationResult.AddonInfoNavigationCheckChangeResult, coroutineScope, new UpdateSelectionCoroutine(sharingViewModel, null));
        ExpandToggle.observeResult(homeRouteState, NavigationResult.SelectedPaymentMethodResult, coroutineScope, new PaymentMethodCoroutine(sharingViewModel, null));
        ExpandToggle.observeResult(homeRouteState, NavigationResult.ReservationCanceledResult, coroutineScope, new ClearFlagCoroutine(sharingViewModel, null));
        ExpandToggle.observeResult(homeRouteState, NavigationResult.MoreVehicleActionsResult, coroutineScope, new ReservationHandler(sharingViewModel, null));
        ExpandToggle.observeResult(homeRouteState, NavigationResult.SelectedVehiclePricingResult, coroutineScope, new RemoveVehicleSnapshot(sharingViewModel, null));
        ExpandToggle.observeResult(homeRouteState, NavigationResult.DeselectedVehiclePricingResult, coroutineScope, new SnapshotFilter(sharingViewModel, null));
        // This collector is launched only after every result observer above is registered.
        CoroutineLauncher.launch(coroutineScope, null, 0, new FlowCollectCoroutine(sharingViewModel, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}

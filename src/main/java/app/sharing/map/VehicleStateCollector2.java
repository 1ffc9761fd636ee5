/*
 * Turns each FetchParams into a vehicle fetch. The body passes the held coroutine scope, the
 * radius and the forceRefresh flag to MapViewModel.fetchVehicles, then reports true.
 */
package app.sharing.map;

import app.map.FetchParams;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VehicleStateCollector2 extends SuspendLambda implements Function2
{
    public Object params;
    public final MapViewModel viewModel;
    public final CoroutineScope scope;

    public VehicleStateCollector2(MapViewModel viewModel, CoroutineScope scope, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object params, Continuation completion) {
        // Each value gets its own instance, so params from one call never reach another, while the
        // view model and scope are shared.
        VehicleStateCollector2 collector = new VehicleStateCollector2(viewModel, scope, completion);
        collector.params = params;
        return collector;
    }

    @Override
    public final Object invoke(Object params, Object completion) {
        ((VehicleStateCollector2) create((FetchParams) params, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        // true is returned in every case, so the return value carries no outcome of the fetch.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FetchParams params = (FetchParams) this.params;
        int radius = params.radius;
        viewModel.fetchVehicles(scope, radius, params.forceRefresh);
        return Boolean.TRUE;
    }
}

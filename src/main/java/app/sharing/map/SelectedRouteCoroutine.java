/*
 * Suspend lambda that forwards a MapEvent to the view model's pending Fetcher, wrapping it in
 * MultiCaseLambda(12, event) for updateCachedData, and reports true. create keeps the event in
 * result for invokeSuspend.
 */
package app.sharing.map;

import app.fetch.Fetcher;
import app.home.ResultUtils;
import app.map.MapEvent;
import app.ride.ui.MultiCaseLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectedRouteCoroutine extends SuspendLambda implements EffectBlock {
    public Object result;
    public final SharingViewModel viewModel;

    public SelectedRouteCoroutine(SharingViewModel sharingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectedRouteCoroutine selectedRouteCoroutine = new SelectedRouteCoroutine(this.viewModel, continuation);
        // The event travels only through this field; an instance not built by create would pass
        // null to MultiCaseLambda.
        selectedRouteCoroutine.result = obj;
        return selectedRouteCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objCreate = create((MapEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((SelectedRouteCoroutine) objCreate).invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MapEvent mapEvent = (MapEvent) this.result;
        Fetcher fetcher = (Fetcher) this.viewModel.pendingRequest.getValue();
        // With no pending fetcher the event is dropped and the result is still true.
        if (fetcher != null) {
            fetcher.updateCachedData(new MultiCaseLambda(12, mapEvent));
        }
        return Boolean.TRUE;
    }
}

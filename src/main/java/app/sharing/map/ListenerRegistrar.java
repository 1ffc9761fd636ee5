package app.sharing.map;

import kotlin.jvm.functions.Function1;

import app.home.ResultUtils;

import async.CoroutineScope;

import coroutines.Continuation;

/**
 * Each time it runs, it hands the callback one VehicleViewModelAction bound to the view model.
 */
public final class ListenerRegistrar extends continuations.SuspendLambda implements functions.Function2 {
    public final Function1 callback;
    public final SharingViewModel viewModel;

    public ListenerRegistrar(Function1 function1, SharingViewModel sharingViewModel, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListenerRegistrar(this.callback, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListenerRegistrar registrar = (ListenerRegistrar) create((CoroutineScope) obj, (Continuation) obj2);
        core.Unit unit = core.Unit.INSTANCE;
        registrar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        VehicleViewModelAction action = new VehicleViewModelAction(this.viewModel, 1);
        this.callback.invoke(action);
        return core.Unit.INSTANCE;
    }
}

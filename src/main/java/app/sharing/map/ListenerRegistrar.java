/*
 * A coroutine body that builds a VehicleViewModelAction bound to the sharing view model and hands
 * it to the stored callback. invoke creates a fresh instance through create and runs the body at
 * once, so the callback has fired before invoke returns Unit.
 */
package app.sharing.map;

import kotlin.jvm.functions.Function1;

import app.home.ResultUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class ListenerRegistrar extends kotlin.coroutines.jvm.internal.SuspendLambda implements functions.Function2 {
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
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        registrar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The integer argument 1 is passed as it stands. The action is given to the callback and
        // not kept here.
        VehicleViewModelAction action = new VehicleViewModelAction(this.viewModel, 1);
        this.callback.invoke(action);
        return kotlin.Unit.INSTANCE;
    }
}

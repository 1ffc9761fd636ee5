/*
 * A coroutine body that tells the stored callback whether no vehicle is set and the flag is off.
 * invoke builds a fresh instance with the same captured state and runs it at once, returning Unit
 * without suspending.
 */
package app.sharing.map;

import kotlin.jvm.functions.Function1;

import app.home.ResultUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

public final class VehicleSharingCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function1 callback;
    public final MutableState vehicleState;
    public final MutableState flagState;

    public VehicleSharingCollector(Function1 function1, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.vehicleState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.vehicleState;
        return new VehicleSharingCollector(this.callback, mutableState, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VehicleSharingCollector collector = (VehicleSharingCollector) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // True only when vehicleState holds null and flagState is false. A null vehicle with the
        // flag set gives false. flagState must hold a non-null Boolean, or unboxing throws.
        boolean z = this.vehicleState.getValue() == null && !((Boolean) this.flagState.getValue()).booleanValue();
        this.callback.invoke(Boolean.valueOf(z));
        return kotlin.Unit.INSTANCE;
    }
}

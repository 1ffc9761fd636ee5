/*
 * Stores the suspended state of SheetViewModel.process between resumptions, with its fields
 * holding the values that call keeps across a suspension. invokeSuspend calls back into process
 * with this object as its continuation.
 */
package app.jallerix;

import app.coroutines.CoroutineSingletons;

import app.ride.flow.RideState;

import kotlin.Result;

public final class ContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object pending;
    public RideState paymentInfo;
    public VehicleRange step;
    public SheetViewModel viewModel;
    public int stateBits;
    public final SheetViewModel owner;
    public Object result;

    public ContinuationA(SheetViewModel sheetViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = sheetViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the state word before calling process again; the null arguments go
        // in because the call's data travels in this object.
        this.stateBits |= Integer.MIN_VALUE;
        Object process = owner.process(null, null, null, this);
        if (process == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return process;
        }
        // A result that did not suspend is wrapped in a Result, while the suspended marker is
        // passed up unchanged.
        return new Result(process);
    }
}

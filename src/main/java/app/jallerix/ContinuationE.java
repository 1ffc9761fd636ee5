/*
 * Stores the suspended state of SheetViewModel.submit, keeping values such as the ride state,
 * label and enabled flag across a suspension. invokeSuspend calls submit again with this object as
 * its continuation.
 */
package app.jallerix;

import app.coroutines.CoroutineSingletons;

import app.ride.flow.RideState;

import kotlin.Result;

public final class ContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RideState paymentInfo;
    public SheetViewModel viewModel;
    public boolean enabled;
    public String label;
    public final SheetViewModel owner;
    public int stateBits;
    public Object result;

    public ContinuationE(SheetViewModel sheetViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = sheetViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // Only a finished result is wrapped in a Result, while the suspended marker goes back
        // unchanged so the caller keeps waiting.
        Object submit = owner.submit(null, this);
        if (submit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return submit;
        }
        return new Result(submit);
    }
}

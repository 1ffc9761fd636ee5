/*
 * Resumption frame for the static RideFlowService.readState. Its fields can hold a Parcelable, a
 * value, an AppContext, a lifecycle object, text and a RentActionHandler. On resume only result
 * and label are written before it re-enters readState.
 */
package app.ride.flow;

import app.jallerix.RentActionHandler;

import android.os.Parcelable;

import androidx.lifecycle.p0_2;

import context.AppContext;

public final class ReadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Parcelable parcelable;
    public Object value;
    public AppContext appContext;
    public p0_2 lifecycleObject;
    public String text;
    public RentActionHandler actionHandler;
    public final RideFlowService service;

    public ReadStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RideFlowService.readState(this.service, null, null, null, null, this);
    }
}

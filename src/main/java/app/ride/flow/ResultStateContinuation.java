package app.ride.flow;

import app.coroutines.CoroutineSingletons;

public final class ResultStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RideFlowService service;

    public ResultStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resultState = this.service.resultState(null, null, null, this);
        // The suspension marker passes through unwrapped so the caller still sees it. A finished
        // value is wrapped in kotlin.Result.
        return resultState == CoroutineSingletons.COROUTINE_SUSPENDED ? resultState : new kotlin.Result(resultState);
    }
}

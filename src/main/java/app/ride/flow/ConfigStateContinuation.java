package app.ride.flow;

import app.coroutines.CoroutineSingletons;

public final class ConfigStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RideFlowService service;

    public ConfigStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object access$configState = RideFlowService.access$configState(this.service, null, null, null, null, null, this);
        // The suspension marker is returned as is so the caller sees the suspension. Any finished
        // value is wrapped in kotlin.Result.
        return access$configState == CoroutineSingletons.COROUTINE_SUSPENDED ? access$configState : new kotlin.Result(access$configState);
    }
}

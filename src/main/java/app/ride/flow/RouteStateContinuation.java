/*
 * Resumption frame for the instance method routeState. On resume it records the outcome, flags
 * label and calls routeState again with itself as the continuation.
 */
package app.ride.flow;

public final class RouteStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RideFlowService service;

    public RouteStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.routeState(null, this);
    }
}

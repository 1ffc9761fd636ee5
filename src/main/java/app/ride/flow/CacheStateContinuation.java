/*
 * Resumption frame for the instance method cacheState. On resume it stores the outcome in result,
 * flags label and calls cacheState again with itself as the continuation.
 */
package app.ride.flow;

public final class CacheStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RideFlowService service;

    public CacheStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.cacheState(null, null, this);
    }
}

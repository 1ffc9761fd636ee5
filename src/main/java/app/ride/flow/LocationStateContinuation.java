/*
 * Resumption frame for EventSource.fetch rather than for RideFlowService. On resume it keeps the
 * outcome, flags label and re-enters fetch with itself as the continuation.
 */
package app.ride.flow;

public final class LocationStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final EventSource source;

    public LocationStateContinuation(EventSource eventSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = eventSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.fetch(null, null, this);
    }
}

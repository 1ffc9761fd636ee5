/*
 * Resumption frame for logoutState, reached through the static access$logoutState bridge. On
 * resume it stores the outcome, flags label and re-enters with itself as the continuation.
 */
package app.ride.flow;

public final class LogoutStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RideFlowService service;

    public LogoutStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RideFlowService.access$logoutState(this.service, null, this);
    }
}

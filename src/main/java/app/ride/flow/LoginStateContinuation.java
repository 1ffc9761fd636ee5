/*
 * Resumption frame for RideFlowService.loginState, reached through its access$loginState bridge.
 * The loginData and flag fields are not written by this class.
 */
package app.ride.flow;

public final class LoginStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LoginData loginData;
    public boolean flag;
    public Object result;
    public int label;
    public final RideFlowService service;

    public LoginStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed, and the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return RideFlowService.access$loginState(this.service, null, null, null, false, this);
    }
}

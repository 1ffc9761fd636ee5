/*
 * Resumption frame for RideFlowService.balanceState, which is static and takes the service as its
 * first argument. The fields other than service and the ones set in invokeSuspend are not written
 * by this class.
 */
package app.ride.flow;

import account.AccountInfo;
import session.SessionInfo;

public final class BalanceStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RideFlowService savedService;
    public AccountInfo account;
    public SessionInfo session;
    public Object result;
    public int label;
    public final RideFlowService service;

    public BalanceStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, which marks the frame as resumed
        // before it re-enters balanceState.
        this.label |= Integer.MIN_VALUE;
        return RideFlowService.balanceState(this.service, null, null, this);
    }
}

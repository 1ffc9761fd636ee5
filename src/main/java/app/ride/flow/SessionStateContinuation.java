/*
 * Resumption frame for the static RideFlowService.sessionState. Besides result and label it has
 * slots for a saved service, the session and the account, which this class does not write.
 */
package app.ride.flow;

import account.AccountInfo;
import session.SessionInfo;

public final class SessionStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RideFlowService savedService;
    public SessionInfo session;
    public AccountInfo account;
    public Object result;
    public int label;
    public final RideFlowService service;

    public SessionStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without touching its lower bits, so the frame is marked as
        // resumed when sessionState is re-entered.
        this.label |= Integer.MIN_VALUE;
        return RideFlowService.sessionState(this.service, null, null, null, null, this);
    }
}

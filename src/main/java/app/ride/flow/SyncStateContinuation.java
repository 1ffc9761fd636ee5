/*
 * Resumption frame for RideFlowService.syncState. It carries slots for a saved service, the
 * account, an AnalyticsReporter, the session and a boolean, none of which this class writes.
 */
package app.ride.flow;

import account.AccountInfo;
import analytics.AnalyticsReporter;
import session.SessionInfo;

public final class SyncStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public RideFlowService savedService;
    public AccountInfo account;
    public AnalyticsReporter reporter;
    public SessionInfo session;
    public boolean flag;
    public Object result;
    public final RideFlowService service;

    public SyncStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so the label stays negative and
        // its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.service.syncState(null, null, null, false, this);
    }
}

/*
 * Resumption frame for RideFlowService.paymentState. Apart from result and label it carries text,
 * an index, the account, the session, the repository, the payment flow and the address. This class
 * writes none of those, only result and label.
 */
package app.ride.flow;

import account.AccountInfo;
import app.address.AddressInfo;

import payments.flow.PaymentFlowState;
import session.SessionInfo;

public final class PaymentStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String savedText;
    public int savedIndex;
    public Object result;
    public int label;
    public RideFlowService savedService;
    public AccountInfo account;
    public SessionInfo session;
    public RentalRepository repository;
    public PaymentFlowState paymentFlow;
    public AddressInfo address;
    public final RideFlowService service;

    public PaymentStateContinuation(RideFlowService rideFlowService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = rideFlowService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes negative but
        // keeps 2 in its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.service.paymentState(null, null, null, null, this);
    }
}

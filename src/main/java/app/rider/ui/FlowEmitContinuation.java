/*
 * Resume state for PaymentFlowCollector.emit. On resume it stores the result in emitValue, sets
 * bit 31 of the int resultValue, and returns whatever emit returns for this continuation.
 */
package app.rider.ui;

import app.payment.flow.PaymentFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object emitValue;
    public int resultValue;
    public final PaymentFlowCollector owner;

    public FlowEmitContinuation(PaymentFlowCollector paymentFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = paymentFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.emitValue = obj;
        this.resultValue |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

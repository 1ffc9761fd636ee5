/*
 * Stores the suspended state of PaymentFlowCollector.finishWithActivityResult. On resumption,
 * invokeSuspend records the result and calls back into that method with this object.
 */
package app.jallerix;

import app.payment.flow.PaymentFlowCollector;

public final class ContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PaymentFlowCollector currentOwner;
    public final PaymentFlowCollector owner;
    public int stateBits;
    public Object result;

    public ContinuationC(PaymentFlowCollector paymentFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = paymentFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // The null argument goes in because the pending call's data travels in this continuation,
        // and the return value is passed up unwrapped.
        return owner.finishWithActivityResult(null, this);
    }
}

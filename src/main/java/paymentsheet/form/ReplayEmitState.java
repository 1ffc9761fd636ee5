/*
 * A continuation object that stores the value it resumes with and sets the high bit of `label`. It
 * then re-enters `emit` on the held collector with a null value, passing itself as the
 * continuation.
 */
package paymentsheet.form;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplayEmitState extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public ReplayEmitState(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

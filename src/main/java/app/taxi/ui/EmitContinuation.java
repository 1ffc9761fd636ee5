package app.taxi.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.ride.taxi.FlowCollectorAdapter;

/**
 * Continuation state for FlowCollectorAdapter.emit while it is suspended.
 */
public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollectorAdapter this$0;
    public Object result;
    public int label;

    public EmitContinuation(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the top bit of label marks this call to emit as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

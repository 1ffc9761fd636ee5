/*
 * Resume state for a suspended FlowCollector emit call: invokeSuspend saves the incoming value,
 * flags label, then calls emit again on the stored collector with null and itself, so emit can
 * read label and result.
 */
package app.sharing.map;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation2 extends Wh.c_2 {

    public Object result;

    public int label;

    public final FlowCollector collector;

    public EmitContinuation2(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

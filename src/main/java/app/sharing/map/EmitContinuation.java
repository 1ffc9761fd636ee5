/*
 * Resume state for a FlowCollector's emit: on resume it keeps the value in result, marks label and
 * re-enters emit with null and itself.
 */
package app.sharing.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public EmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set and the lower bits are kept, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

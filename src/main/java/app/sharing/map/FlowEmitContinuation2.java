/*
 * Continuation that, when resumed, records its result and calls emit with a null value on the held
 * collector, handing itself over as that call's continuation.
 */
package app.sharing.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public FlowEmitContinuation2(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the label as a resumption, so code receiving this continuation can
        // reuse it instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

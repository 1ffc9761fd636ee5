/*
 * Holds the suspension state for an emit on a captured FlowCollector. On resume it stores the
 * result in value, sets label's sign bit, and calls emit on the collector with null and itself as
 * continuation. It returns whatever emit returns.
 */
package app.map.rental;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class VehicleEmitContinuation extends ContinuationImpl {
    public final FlowCollector $collector;
    public Object value;
    public int label;

    public VehicleEmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.$collector = flowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.$collector.emit(null, this);
    }
}

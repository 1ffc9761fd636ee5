/*
 * Continuation used when a call to FlowCollector.emit suspends. On resumption it stores the result
 * and sets the top bit of state so the re-entered emit can tell a resumption from a fresh call. It
 * then calls emit again with a null value and itself.
 */
package app.sharing.map;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowCollector collectState;

    public FlowEmitContinuation(FlowCollector valueProvider, Continuation continuation) {
        super(continuation);
        this.collectState = valueProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collectState.emit(null, this);
    }
}

/*
 * Continuation for a suspending ViewModelStateCollector.handleState call. On resumption it keeps
 * the result and sets the top bit of state to mark the call as resumed. It then re-enters
 * handleState with a null argument and itself.
 */
package app.sharing.map;

import kotlin.coroutines.Continuation;
import coroutines.jvm.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ViewModelStateCollector collector;

    public OwnerContinuation(ViewModelStateCollector params, Continuation continuation) {
        super(continuation);
        this.collector = params;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collector.handleState(null, this);
    }
}

package app.intercom.compose;

import app.ride.routes.SuspendTasks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Resume point for SuspendTasks.run. The result field holds the value it was resumed with.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The result must be stored before run is re-entered with this continuation.
        this.result = obj;
        // Sets the sign bit so the resumed call continues from its saved state.
        this.resultState |= 0x80000000;
        return SuspendTasks.run(null, null, this);
    }

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}

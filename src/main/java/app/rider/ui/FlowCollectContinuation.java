/*
 * Holds the resume state for FlowCollectOwner.collect: the label in collectState, a saved
 * flowValue and the last result. On resume it re-enters collect with itself and always reports
 * COROUTINE_SUSPENDED.
 */
package app.rider.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ri.h0_2;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int collectState;
    public h0_2 flowValue;
    public final FlowCollectOwner owner;
    public Object resultValue;

    public FlowCollectContinuation(FlowCollectOwner flowCollectOwner, Continuation continuation) {
        super(continuation);
        this.owner = flowCollectOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // ORing Integer.MIN_VALUE sets only bit 31, so a label of 1 becomes 0x80000001 with its
        // low bits kept.
        this.collectState |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

/*
 * Continuation for a suspended anchoredDrag call on owner. On resume it stores the result, sets
 * the top bit of label and calls anchoredDrag again with null arguments, passing itself as the
 * continuation.
 */
package app.intercom.compose;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

public final class SuspendRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AnchoredDraggableState owner;

    public SuspendRetryContinuation(AnchoredDraggableState owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object awaitableValue) {
        this.result = awaitableValue;
        this.label |= Integer.MIN_VALUE;
        return this.owner.anchoredDrag(null, null, null, this);
    }
}

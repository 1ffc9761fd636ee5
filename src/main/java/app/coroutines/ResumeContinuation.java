/*
 * A continuation bound to the coroutine context it is given. Its body rethrows a failed result and
 * otherwise returns the value it was resumed with.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import app.home.ResultUtils;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return obj;
    }

    public ResumeContinuation(Continuation continuation, CoroutineContext actionRequest) {
        super(continuation, actionRequest);
    }
}

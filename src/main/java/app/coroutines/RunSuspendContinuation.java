/*
 * A restricted continuation that takes no context of its own. Its body rethrows a failed result
 * and otherwise hands back the value it was resumed with.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;

import app.home.ResultUtils;

public final class RunSuspendContinuation extends RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return obj;
    }

    public RunSuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}

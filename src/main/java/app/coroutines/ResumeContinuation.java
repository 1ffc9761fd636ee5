package app.coroutines;

import coroutines.ActionRequest;
import coroutines.Continuation;

import app.home.ResultUtils;

public final class ResumeContinuation extends continuations.ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in obj is thrown here; otherwise the value is returned unchanged.
        ResultUtils.throwOnFailure(obj);
        return obj;
    }

    /**
     * The ActionRequest goes to the superclass with the parent continuation.
     */
    public ResumeContinuation(Continuation continuation, ActionRequest actionRequest) {
        super(continuation, actionRequest);
    }
}

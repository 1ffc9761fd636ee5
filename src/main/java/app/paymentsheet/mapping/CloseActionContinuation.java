/*
 * A suspend lambda that disposes a captured ActionCleanup when it runs and returns Unit. invoke
 * builds a fresh copy bound to the supplied continuation and runs its body at once, with Unit as
 * the resumed value.
 */
package app.paymentsheet.mapping;

import app.coroutinesupport.SuspendLambda;

import app.uiactions.ActionCleanup;
import app.uiactions.CleanupRunnable;

import app.concurrent.CoroutineScope;

import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import app.functions.EffectBlock;

import app.lang.Unit;

public final class CloseActionContinuation extends SuspendLambda implements EffectBlock {
    public final ActionCleanup cleanup;

    public CloseActionContinuation(ActionCleanup actionCleanup, Continuation continuation) {
        // Arity 2 matches the two arguments invoke receives: the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.cleanup = actionCleanup;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new CloseActionContinuation(this.cleanup, continuation);
    }

    @Override // EffectBlock
    public final Object invoke(Object scope, Object continuationObj) {
        CloseActionContinuation closeActionContinuation = (CloseActionContinuation) create((CoroutineScope) scope, (Continuation) continuationObj);
        Unit unit = Unit.INSTANCE;
        closeActionContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before any cleanup runs, so dispose is skipped
        // on failure.
        ResultUtils.throwOnFailure(result);
        ActionCleanup actionCleanup = this.cleanup;
        // A null cleanup makes the lambda a no-op that still returns Unit.
        if (actionCleanup != null) {
            ((CleanupRunnable) actionCleanup).dispose();
        }
        return Unit.INSTANCE;
    }
}

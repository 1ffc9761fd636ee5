/*
 * Coroutine body that turns a flag off without ever suspending. Each invoke builds a fresh copy
 * bound to the same owner and runs it at once. That run rethrows a failed incoming result, then
 * passes null and Boolean.FALSE to the owner's controller p and completes with Unit.
 */
package app.flags;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DisableFlagJob extends SuspendLambda implements Function2 {
    public final FlagOwner owner;

    public DisableFlagJob(FlagOwner flagOwner, Continuation continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.owner = flagOwner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisableFlagJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisableFlagJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.owner.controller.p(null, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

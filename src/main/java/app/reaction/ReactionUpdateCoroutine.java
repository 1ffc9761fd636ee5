/*
 * A one-argument suspend block that sets the view model's loading state to true. invoke makes a
 * fresh instance through create for each call and runs its body once with Unit.
 */
package app.reaction;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ReactionUpdateCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final ReactionTestViewModel $viewModel;

    @Override
    public final Object invoke(Object obj) {
        ReactionUpdateCoroutine reactionUpdateCoroutine = (ReactionUpdateCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        reactionUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    public ReactionUpdateCoroutine(ReactionTestViewModel reactionTestViewModel, Continuation continuation) {
        super(1, continuation);
        this.$viewModel = reactionTestViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ReactionUpdateCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Loading is switched on as soon as the block runs; nothing here switches it back off.
        this.$viewModel.isLoading().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument suspend block that, given a CoroutineScope, starts three child coroutines in it.
 * Two of them work through the deferred view model, to load the user and to refresh chat, and the
 * third observes UI state through the screen state. invoke builds a fresh copy via create, which
 * stores the scope, and then runs the body once.
 */
package app.support;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import effects.EffectBlock;

import launcher.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import ui.DeferredValue;

import ui.MutableFlowState;

public final class SupportInitCoroutine extends SuspendLambda implements EffectBlock {
    /**
     * Holds the scope passed to create. The body casts and uses it, so the body must only run on
     * an instance made by create.
     */
    public Object scope;
    public final DeferredValue $viewModel;
    public final MutableFlowState $screenState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SupportInitCoroutine supportInitCoroutine = (SupportInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        supportInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    public SupportInitCoroutine(Continuation continuation, DeferredValue viewModel, MutableFlowState screenState) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$screenState = screenState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SupportInitCoroutine supportInitCoroutine = new SupportInitCoroutine(continuation, this.$viewModel, this.$screenState);
        supportInitCoroutine.scope = obj;
        return supportInitCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Each launch returns without waiting, so the three children run independently and finish
        // in no fixed order, while the body returns Unit at once.
        CoroutineLauncher.launch$default(coroutineScope, null, 0, new LoadUserCoroutine(this.$viewModel, null), 3);
        CoroutineLauncher.launch$default(coroutineScope, null, 0, new ObserveUiStateCoroutine(this.$screenState, null), 3);
        CoroutineLauncher.launch$default(coroutineScope, null, 0, new RefreshChatCoroutine(this.$viewModel, null), 3);
        return Unit.INSTANCE;
    }
}

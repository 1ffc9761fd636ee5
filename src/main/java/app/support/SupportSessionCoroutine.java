/*
 * A two-argument suspend block that, given a CoroutineScope, launches two child coroutines in it.
 * One observes the state flow, and the other observes the repository through the deferred view
 * model. invoke creates a fresh copy through create, which records the scope, and then runs the
 * body once.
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

public final class SupportSessionCoroutine extends SuspendLambda implements EffectBlock {
    public Object scope;
    public final MutableFlowState $stateFlow;
    public final DeferredValue $viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SupportSessionCoroutine supportSessionCoroutine = (SupportSessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        supportSessionCoroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * The constructor takes the view model before the state flow, the reverse of the field order,
     * and create passes them in the constructor's order.
     */
    public SupportSessionCoroutine(Continuation continuation, DeferredValue viewModel, MutableFlowState stateFlow) {
        super(2, continuation);
        this.$stateFlow = stateFlow;
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SupportSessionCoroutine supportSessionCoroutine = new SupportSessionCoroutine(continuation, this.$viewModel, this.$stateFlow);
        supportSessionCoroutine.scope = obj;
        return supportSessionCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Both children start without being awaited, so the body returns at once while they keep
        // running in the scope. Cancelling the scope stops them.
        CoroutineLauncher.launch$default(coroutineScope, null, 0, new ObserveStateCoroutine(this.$stateFlow, null), 3);
        CoroutineLauncher.launch$default(coroutineScope, null, 0, new ObserveRepositoryCoroutine(this.$viewModel, null), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Failure handler for a requested action-state change: it rolls the view model's action state back
 * to the opposite of the requested value. The Throwable it receives is cast but not used.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import kotlin.Unit;

import app.home.ResultUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine block run on a failure; sets the view model's action state to the opposite of the
 * requested value.
 */
public final class SetLoadingCoroutine extends SuspendLambda implements EffectBlock {
    public final WalletViewModel this$0;
    /**
     * For example, true makes actionState false after the failure.
     */
    public final boolean requestedValue;

    public SetLoadingCoroutine(WalletViewModel $receiver, boolean requestedValue, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $receiver;
        this.requestedValue = requestedValue;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SetLoadingCoroutine(this.this$0, this.requestedValue, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object $completion) {
        ((SetLoadingCoroutine) this.create((Throwable) p1, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
        // FALSE is returned whatever the body did.
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultUtils.throwOnFailure($result);
        MutableStateFlow actionState = this.this$0.actionState;
        // Autoboxed before being set on the flow.
        Boolean instance = !this.requestedValue;
        actionState.setValue(instance);

        return Boolean.FALSE;
    }
}

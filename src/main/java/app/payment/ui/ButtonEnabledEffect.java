/*
 * Defines a coroutine block that runs the confirm callback once, and only if a Compose state
 * currently reads true. Each launch goes through invoke, which builds a fresh copy with create and
 * runs its body straight away. The body never suspends.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import functions.ActionCallback;
import functions.EffectBlock;

import kotlinx.coroutines.CoroutineScope;

public final class ButtonEnabledEffect extends SuspendLambda implements EffectBlock {
    public final MutableState enabledState;
    public final ActionCallback onConfirm;

    public ButtonEnabledEffect(ActionCallback actionCallback, MutableState mutableState, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.onConfirm = actionCallback;
        this.enabledState = mutableState;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ButtonEnabledEffect(this.onConfirm, this.enabledState, continuation);
    }

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        ((ButtonEnabledEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before any state is read.
        ResultUtils.throwOnFailure(obj);
        // The state is read at the moment the block runs, not when the block was built. It must
        // hold a non-null Boolean for the unboxing to succeed.
        if ((Boolean) this.enabledState.getValue()) {
            this.onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine block that, when run, starts the sheet coroutine on the stored scope, but only if the
 * wallet state is None at that moment. The state is read once per run, so a later change to None
 * does not launch anything until the block runs again.
 */
package app.wallet;

import app.home.ResultUtils;

import composeruntime.StateHolder;

import concurrency.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import app.intercom.compose.SheetState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine block that launches the sheet coroutine while the wallet state is {@link WalletState#None}.
 */
public final class SheetEffectCoroutine extends SuspendLambda implements EffectBlock {
    /**
     * The launch target; create reuses it rather than the scope argument passed in.
     */
    public final CoroutineScope scope;
    public final StateHolder walletState;
    public final SheetState sheetState;

    public SheetEffectCoroutine(CoroutineScope scope, StateHolder walletState, SheetState sheetState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.walletState = walletState;
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StateHolder walletState = this.walletState;
        SheetState sheetState = this.sheetState;
        // The value passed to create is ignored, so every copy launches on the same stored scope.
        return new SheetEffectCoroutine(scope, walletState, sheetState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SheetEffectCoroutine coroutine = (SheetEffectCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Runs the body synchronously and returns Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Any other state skips the launch entirely.
        if ((WalletState) walletState.getValue() == WalletState.None) {
            // A null continuation is passed, since launch starts the block itself.
            SheetStateCoroutine block = new SheetStateCoroutine(sheetState, null);
            // Default context and start mode
            CoroutineBuilders.launch(scope, null, 0, block, 3);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles the card-added result. If a promo was waiting for a card, it first opens the add-promo
 * screen. It then resets the wallet state to None inside a nested mutable snapshot and applies
 * that snapshot. invoke creates a fresh copy and runs it at once.
 */
package app.wallet;

import app.home.ResultUtils;

import cardresults.PaymentCardAddedResult;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import destinations.AddPromoRoute;

import functions.EffectBlock;

import tormevan.app.ui.screens.addpromocode.AddPromoArgs;

import routes.Direction;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;

import snapshotutil.SnapshotApplier;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Handles the card-added result: opens the promo screen if a promo was pending and resets the
 * wallet state.
 */
public final class PaymentCardAddedHandler extends SuspendLambda implements EffectBlock {
    public final WalletViewModel viewModel;

    public PaymentCardAddedHandler(WalletViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PaymentCardAddedHandler(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((PaymentCardAddedHandler) create((PaymentCardAddedResult) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
        // TRUE is returned on success; on failure invokeSuspend throws instead.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        WalletViewModel viewModel = this.viewModel;
        // The state must be read before it is reset below; reversing the order would mean
        // PromoAddCard is never seen and the promo screen never opens.
        if ((WalletState) viewModel.walletStateDelegate.getValue() == WalletState.PromoAddCard) {
            Direction direction = AddPromoRoute.directionFor(new AddPromoArgs(viewModel.args.origin));
            viewModel.navigator.navigate(direction);
        }
        // The write happens in a snapshot nested in the current one, so it becomes visible as a
        // unit when applied.
        Snapshot current = Snapshot.Companion.getCurrent();
        MutableSnapshot parent;
        if (current instanceof MutableSnapshot) {
            parent = (MutableSnapshot) current;
        } else {
            parent = null;
        }
        if (parent != null) {
            MutableSnapshot snapshot = parent.takeNestedMutableSnapshot(null, null);
            if (snapshot != null) {
                try {
                    // makeCurrent routes the state write into the nested snapshot; the finally
                    // block restores the previous snapshot even if setWalletState throws.
                    Snapshot previous = snapshot.makeCurrent();
                    try {
                        viewModel.setWalletState(WalletState.None);
                    } finally {
                        snapshot.restoreCurrent(previous);
                    }
                } catch (Throwable th) {
                    // A failed write discards the nested snapshot, so nothing is applied.
                    snapshot.dispose();
                    throw th;
                }
                // Applying publishes the None state to the parent snapshot.
                SnapshotApplier.apply(snapshot);
                return Boolean.TRUE;
            }
        }
        // Reached only when the current snapshot is read-only or cannot be nested; navigation may
        // already have happened by then.
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}

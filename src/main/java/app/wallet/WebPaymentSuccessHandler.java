/*
 * Handles a successful web payment: it asks the view model's refresher to reload, then resets the
 * wallet state to None in a nested mutable snapshot and applies it. The refresh runs before any
 * snapshot check, so it has already started even when the reset then fails on a read-only
 * snapshot. invoke creates a fresh copy and runs the body at once, returning TRUE on success.
 */
package app.wallet;

import app.home.ResultUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;

import snapshotutil.SnapshotApplier;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import webpaymentresults.WebPaymentSuccessResult;

/**
 * Handles a successful web payment: refreshes the wallet and resets the wallet state.
 */
public final class WebPaymentSuccessHandler extends SuspendLambda implements EffectBlock {
    public final WalletViewModel viewModel;

    public WebPaymentSuccessHandler(WalletViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The success payload is not kept; only the view model is needed.
        return new WebPaymentSuccessHandler(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((WebPaymentSuccessHandler) create((WebPaymentSuccessResult) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        WalletViewModel viewModel = this.viewModel;
        // Called first and unconditionally, so a failed state reset never blocks the reload.
        viewModel.refresher.refresh();
        Snapshot current = Snapshot.Companion.getCurrent();
        MutableSnapshot parent;
        if (current instanceof MutableSnapshot) {
            parent = (MutableSnapshot) current;
        } else {
            parent = null;
        }
        if (parent != null) {
            // The state write goes through a nested snapshot so it is published as one unit.
            MutableSnapshot snapshot = parent.takeNestedMutableSnapshot(null, null);
            if (snapshot != null) {
                try {
                    // The finally block restores the previous snapshot whether or not
                    // setWalletState throws.
                    Snapshot previous = snapshot.makeCurrent();
                    try {
                        viewModel.setWalletState(WalletState.None);
                    } finally {
                        snapshot.restoreCurrent(previous);
                    }
                } catch (Throwable th) {
                    // A failed write is discarded rather than applied.
                    snapshot.dispose();
                    throw th;
                }
                // Publishing the None state ends the payment flow's mode on screen.
                SnapshotApplier.apply(snapshot);
                return Boolean.TRUE;
            }
        }
        // Thrown when the current snapshot is read-only or cannot be nested; the refresh has
        // already been requested by then.
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}

/*
 * Action callback that runs one of four view model operations chosen by a fixed integer. Case 0
 * resets the wallet state to None in a nested mutable snapshot and returns Unit. Case 1 returns
 * the repository's wallet flow. Case 2 returns the current wallet state. Any other value returns
 * the selected top-up option index. Callers get a different result type per action.
 */
package app.wallet;

import kotlin.Unit;

import functions.ActionCallback;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

import snapshotutil.SnapshotApplier;

/**
 * Runs one of several wallet view model actions, chosen by {@link #action}.
 */
public final class WalletActionInvoker implements ActionCallback {
    /**
     * 0, 1 and 2 select specific cases; every other value, including negatives, falls to the index
     * case.
     */
    public final int action;
    public final WalletViewModel viewModel;

    public WalletActionInvoker(WalletViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        WalletViewModel viewModel = this.viewModel;
        switch (action) {
            case 0:
                {
                    // Case 0 writes state through a nested snapshot so the change is applied
                    // atomically to the current one.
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
                                Snapshot previous = snapshot.makeCurrent();
                                try {
                                    // The finally block restores the previous snapshot even when
                                    // the write throws.
                                    viewModel.setWalletState(WalletState.None);
                                } finally {
                                    snapshot.restoreCurrent(previous);
                                }
                            } catch (Throwable th) {
                                // On failure the nested snapshot is discarded before the exception
                                // is rethrown.
                                snapshot.dispose();
                                throw th;
                            }
                            SnapshotApplier.apply(snapshot);
                            return Unit.INSTANCE;
                        }
                    }
                    // Only case 0 can throw this, when the current snapshot is read-only or cannot
                    // be nested.
                    throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                }
            case 1:
                return viewModel.walletRepository.walletFlow;
            case 2:
                return (WalletState) viewModel.walletStateDelegate.getValue();
            default:
                return viewModel.getSelectedTopUpOptionIndex();
        }
    }
}

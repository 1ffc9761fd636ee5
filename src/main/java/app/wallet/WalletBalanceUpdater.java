/*
 * Coroutine block that applies each wallet response to the view model. It sets the action state
 * from the card and auto-top-up fields. It also resets the selected top-up option when the current
 * index falls outside the new options list. create stores the response, and invoke runs the body
 * at once. The index write happens in a nested snapshot that is applied only after it succeeds.
 */
package app.wallet;

import tormevan.rider.data.payment.WalletResponse;

import app.home.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import kotlin.Unit;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.reflect.KProperty;

import snapshotutil.SnapshotApplier;

/**
 * Coroutine block that applies a wallet response to the view model's state.
 */
public final class WalletBalanceUpdater extends SuspendLambda implements EffectBlock {
    /**
     * Set by create from the incoming WalletResponse; read once in invokeSuspend.
     */
    public Object response;
    public final WalletViewModel this$0;

    public WalletBalanceUpdater(WalletViewModel $receiver, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        WalletBalanceUpdater i = new WalletBalanceUpdater(this.this$0, $completion);
        i.response = value;
        return i;
    }

    @Override
    public final Object invoke(Object p1, Object $completion) {
        WalletBalanceUpdater updater = (WalletBalanceUpdater) this.create((WalletResponse) p1, (Continuation) $completion);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultUtils.throwOnFailure($result);
        WalletResponse it = (WalletResponse) this.response;
        WalletViewModel walletViewModel = this.this$0;
        // With no payment card the state becomes null, not false; otherwise it mirrors
        // autoTopUpEnabled.
        walletViewModel.actionState.setValue(it.paymentCard != null ? Boolean.valueOf(it.autoTopUpEnabled) : null);

        int size = it.topUpOptions.size();
        int selectedIndex = walletViewModel.getSelectedTopUpOptionIndex();
        // Reset the selection when it no longer points at an available option
        if (selectedIndex < 0 || selectedIndex >= size) {
            Snapshot current = SnapshotKt.current();
            MutableSnapshot parent;
            if (current instanceof MutableSnapshot) {
                parent = (MutableSnapshot) current;
            } else {
                parent = null;
            }
            MutableSnapshot snapshot;
            // Short-circuiting means a read-only current snapshot never reaches takeNestedSnapshot
            // and fails straight away.
            if (parent == null || (snapshot = parent.takeNestedSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                // Entering the nested snapshot routes the write into it until the previous
                // snapshot is restored.
                Snapshot previous = snapshot.enter();
                try {
                    Number selectedOption = it.selectedOption;
                    int selectedTopUpOptionIndex;
                    if (selectedOption != null) {
                        // selectedOption is treated as 1-based: 2 becomes index 1; a missing value
                        // selects index 0.
                        selectedTopUpOptionIndex = selectedOption.intValue() - 1;
                    } else {
                        selectedTopUpOptionIndex = 0;
                    }
                    // Entry 1 of the delegated properties is the one that backs the selected
                    // index, as the delegate's setValue expects.
                    KProperty property = WalletViewModel.$$delegatedProperties[1];
                    Integer number = selectedTopUpOptionIndex;
                    walletViewModel.selectedTopUpOptionIndexDelegate.setValue(number, property);
                } finally {
                    // The previous snapshot is restored even if the write throws.
                    Snapshot.restoreCurrent(previous);
                }
            } catch (Throwable th) {
                // Disposing on failure drops the pending write before the exception is rethrown.
                snapshot.dispose();
                throw th;
            }
            // Applied only after the write succeeds, so the new index becomes visible at once.
            SnapshotApplier.apply(snapshot);
        }

        return Unit.INSTANCE;
    }
}

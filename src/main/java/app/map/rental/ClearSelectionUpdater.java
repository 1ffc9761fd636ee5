/*
 * Suspend block that, when a sharing event arrives, clears the view model's selected package id to
 * -1 inside a nested Compose mutable snapshot, applies that snapshot, and then restarts booking.
 * If the id is already -1 it does nothing, and it returns Boolean.TRUE on both paths.
 */
package app.map.rental;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import sharing.SharingEvent;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import snapshots.SnapshotKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearSelectionUpdater extends SuspendLambda implements EffectBlock {
    public final RentViewModel viewModel;

    public ClearSelectionUpdater(RentViewModel rentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSelectionUpdater(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSelectionUpdater) create((SharingEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Here -1 marks no selection, and checking first avoids a snapshot and a booking restart
        // when nothing would change.
        if (this.viewModel.getSelectedPackageId() != -1) {
            RentViewModel rentViewModel = this.viewModel;
            Snapshot currentSnapshot = SnapshotKt.getCurrentSnapshot();
            MutableSnapshot mutableSnapshot = currentSnapshot instanceof MutableSnapshot ? (MutableSnapshot) currentSnapshot : null;
            MutableSnapshot mutableSnapshotTakeNestedMutableSnapshot;
            // A nested snapshot needs a mutable parent, so this throws IllegalStateException in a
            // read-only snapshot or when none is returned.
            if (mutableSnapshot == null || (mutableSnapshotTakeNestedMutableSnapshot = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                // The write happens while the nested snapshot is current, and restoreCurrent puts
                // the prior snapshot back even if the setter throws.
                Snapshot snapshotMakeCurrent = mutableSnapshotTakeNestedMutableSnapshot.makeCurrent();
                try {
                    rentViewModel.setSelectedPackageId(-1);
                } finally {
                    Snapshot.restoreCurrent(snapshotMakeCurrent);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    mutableSnapshotTakeNestedMutableSnapshot.dispose();
                }
            }
            // apply publishes the write to the parent snapshot, and check throws if applying
            // failed.
            mutableSnapshotTakeNestedMutableSnapshot.apply().check();
            mutableSnapshotTakeNestedMutableSnapshot.dispose();
            // Booking restarts only after the cleared id has been applied.
            rentViewModel.startBooking(androidx.lifecycle.v0_2.i(rentViewModel));
        }
        return Boolean.TRUE;
    }
}

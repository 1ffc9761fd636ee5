/*
 * Suspend block that makes a received SharingItem the selected package. If its id differs from the
 * current one, it writes the id inside a nested Compose mutable snapshot, applies that snapshot,
 * and then restarts booking. Choosing the item that is already selected changes nothing, and it
 * returns Boolean.TRUE on both paths.
 */
package app.map.rental;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import sharing.SharingItem;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import snapshots.SnapshotKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VehicleSelectionUpdater extends SuspendLambda implements EffectBlock {
    /**
     * This is set by create from the invoke argument and read once in invokeSuspend.
     */
    public Object sharing;
    public final RentViewModel viewModel;

    public VehicleSelectionUpdater(RentViewModel rentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VehicleSelectionUpdater vehicleSelectionUpdater = new VehicleSelectionUpdater(this.viewModel, continuation);
        vehicleSelectionUpdater.sharing = obj;
        return vehicleSelectionUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VehicleSelectionUpdater) create((SharingItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        SharingItem sharingItem = (SharingItem) this.sharing;
        // Comparing first avoids a snapshot and a booking restart when the id is unchanged. For
        // example, with 4 already selected, an item with id 4 does nothing.
        if (sharingItem.id != this.viewModel.getSelectedPackageId()) {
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
                // The write happens while the nested snapshot is current, and restoreCurrent
                // brings back the prior snapshot even if the setter throws.
                Snapshot snapshotMakeCurrent = mutableSnapshotTakeNestedMutableSnapshot.makeCurrent();
                try {
                    rentViewModel.setSelectedPackageId(sharingItem.id);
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
            try {
                // check throws if applying fails, and the finally block disposes the snapshot
                // either way.
                mutableSnapshotTakeNestedMutableSnapshot.apply().check();
            } finally {
                mutableSnapshotTakeNestedMutableSnapshot.dispose();
            }
            // Booking restarts only after the new id has been applied.
            rentViewModel.startBooking(androidx.lifecycle.v0_2.i(rentViewModel));
        }
        return Boolean.TRUE;
    }
}

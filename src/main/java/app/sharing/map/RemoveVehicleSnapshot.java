/*
 * Puts one SharingItem into the repository's selected pricing packages, replacing any entry with
 * the same key. The write happens inside a nested mutable snapshot, so the change is applied as
 * one unit. create stores the block argument as the item; invoke runs that copy at once and
 * reports true. If no nested snapshot can be taken, the block throws instead of writing.
 */
package app.sharing.map;

import java.util.ArrayList;

import app.home.ResultUtils;

import appliers.SnapshotApplier;

import collections.IterableUtils;

import compose.snapshots.MutableSnapshot;
import compose.snapshots.Snapshot;
import compose.snapshots.SnapshotKt;

import kotlin.coroutines.Continuation;
import coroutines.jvm.SuspendLambda;

import functions.EffectBlock;

import items.SharingItem;

import kotlin.Unit;

public final class RemoveVehicleSnapshot extends SuspendLambda implements EffectBlock {
    public Object item;
    public final RideRepository ride;

    public RemoveVehicleSnapshot(RideRepository viewModel, Continuation continuation) {
        super(2, continuation);
        this.ride = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemoveVehicleSnapshot removeVehicleSnapshot = new RemoveVehicleSnapshot(this.ride, continuation);
        // The item must be set here, because invokeSuspend casts it to SharingItem.
        removeVehicleSnapshot.item = obj;
        return removeVehicleSnapshot;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RemoveVehicleSnapshot removeVehicleSnapshot = (RemoveVehicleSnapshot) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        removeVehicleSnapshot.invokeSuspend(unit);
        // true is returned regardless of the block's own result; failures surface only as
        // exceptions.
        return Boolean.valueOf(true);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        SharingItem pricing = (SharingItem) this.item;
        RideRepository viewModel = this.ride;
        Snapshot current = SnapshotKt.currentSnapshot();
        MutableSnapshot mutableSnapshot = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
        if (mutableSnapshot != null) {
            MutableSnapshot it = mutableSnapshot.takeNestedMutableSnapshot(null, null);
            if (it != null) {
                try {
                    Snapshot previous = it.makeCurrent();
                    try {
                        // replace any item with the same key by the new one
                        ArrayList filtered = new ArrayList();
                        // For example, packages [A key 1, B key 2] with a new C key 2 become [A,
                        // C], so the replacement moves to the end.
                        for (Object element : (Iterable) viewModel.getSelectedPricingPackages()) {
                            if (((SharingItem) element).key != pricing.key) {
                                filtered.add(element);
                            }
                        }
                        viewModel.setSelectedPricingPackages(IterableUtils.plus(filtered, pricing));
                    } finally {
                        // The previous snapshot is made current again even when the update throws,
                        // before the nested one is disposed or applied.
                        Snapshot.restoreCurrent(previous);
                    }
                } catch (Throwable e) {
                    // the nested snapshot is only discarded when the block fails
                    it.dispose();
                    throw e;
                }
                // Reached only after a successful update, so writes reach SnapshotApplier.apply
                // only when the whole replacement finished.
                SnapshotApplier.apply(it);
                return Boolean.valueOf(true);
            }
        }
        // Thrown when the current snapshot is not a MutableSnapshot or takeNestedMutableSnapshot
        // returns null.
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}

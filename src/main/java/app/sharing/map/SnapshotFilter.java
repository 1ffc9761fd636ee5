/*
 * A handler for a SharingEvent that removes every SharingItem whose id equals the event's id from
 * the view model's list. The removal runs inside a nested mutable Compose snapshot, which is
 * applied afterwards. invoke runs the body immediately and returns TRUE whenever the body does not
 * throw.
 */
package app.sharing.map;

import java.util.ArrayList;

import app.home.ResultUtils;

import compat.SnapshotChecks;

import kotlin.coroutines.Continuation;

import sharing.SharingEvent;
import sharing.SharingItem;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import snapshots.Snapshots;

public final class SnapshotFilter extends kotlin.coroutines.jvm.internal.SuspendLambda implements functions.Function2 {
    public Object event;
    public final SharingViewModel viewModel;

    public SnapshotFilter(SharingViewModel sharingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SnapshotFilter filter = new SnapshotFilter(this.viewModel, continuation);
        // The event given to create is kept so the body can read its id.
        filter.event = obj;
        return filter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SnapshotFilter) create((SharingEvent) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        SharingEvent sharingEvent = (SharingEvent) this.event;
        SharingViewModel sharingViewModel = this.viewModel;
        // Drops the items matching the event inside a nested mutable snapshot
        Snapshot current = Snapshots.currentSnapshot();
        MutableSnapshot mutableSnapshot;
        // Only a mutable current snapshot can take a nested mutable one. Any other snapshot leaves
        // this null and reaches the exception at the end.
        if (current instanceof MutableSnapshot) {
            mutableSnapshot = (MutableSnapshot) current;
        } else {
            mutableSnapshot = null;
        }
        if (mutableSnapshot != null) {
            MutableSnapshot nested = mutableSnapshot.takeNestedMutableSnapshot(null, null);
            if (nested != null) {
                try {
                    // makeCurrent returns the snapshot that was current before, and the finally
                    // block restores it even if the filtering throws.
                    Snapshot previous = nested.makeCurrent();
                    try {
                        Iterable items = (Iterable) sharingViewModel.getSharingItems();
                        ArrayList list = new ArrayList<>();
                        for (Object item : items) {
                            // Items are kept when their id differs from the event's. For example,
                            // ids 1, 2, 2 with event id 2 leave only item 1.
                            if (((SharingItem) item).id != sharingEvent.id) {
                                list.add(item);
                            }
                        }
                        // A new list replaces the old one instead of the old one being edited in
                        // place.
                        sharingViewModel.setSharingItems(list);
                    } finally {
                        Snapshot.restoreCurrent(previous);
                    }
                } catch (Throwable e) {
                    // On failure the nested snapshot is disposed and the same error is rethrown,
                    // so the change is never applied.
                    try {
                        throw e;
                    } finally {
                        nested.dispose();
                    }
                }
                // Reached only after the block succeeded. Applying the nested snapshot is what
                // makes the new list visible outside it.
                SnapshotChecks.applyAndCheck(nested);
                return Boolean.TRUE;
            }
        }
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}

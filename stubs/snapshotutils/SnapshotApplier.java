// Stand-in: invented holder of the apply step of Compose's withMutableSnapshot; hands on to the snapshot system.
package snapshotutils;

import androidx.compose.runtime.snapshots.MutableSnapshot;

public final class SnapshotApplier {
    private SnapshotApplier() {}

    /** Applies the snapshot's changes to its parent; throws SnapshotApplyConflictException on a conflict. */
    public static void apply(MutableSnapshot snapshot) {
        snapshot.apply().check();
    }

    /** The same as apply. */
    public static void applyAndCheck(MutableSnapshot snapshot) {
        apply(snapshot);
    }
}

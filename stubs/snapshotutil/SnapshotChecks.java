// Stand-in: invented holder of the apply step of Compose's withMutableSnapshot; hands on to the snapshot system.
package snapshotutil;

import androidx.compose.runtime.snapshots.MutableSnapshot;

public final class SnapshotChecks {
    private SnapshotChecks() {}

    /** Applies the snapshot's changes to its parent; throws SnapshotApplyConflictException on a conflict. */
    public static void applyAndCheck(MutableSnapshot snapshot) {
        snapshot.apply().check();
    }
}

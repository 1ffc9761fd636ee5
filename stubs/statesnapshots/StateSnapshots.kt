// Invented names of Compose's snapshot calls (current, nested mutable snapshot, enter, restore, apply): each hands on to the real runtime.
package statesnapshots

import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotApplyResult

object StateSnapshots {
    /** The current snapshot; a mutable one comes as a MutableStateSnapshot. */
    fun current(): Any = Snapshot.current.let { if (it is MutableSnapshot) MutableStateSnapshot(it) else it }
}

class MutableStateSnapshot(private val snapshot: MutableSnapshot) {
    fun takeNestedMutable(readObserver: ((Any) -> kotlin.Unit)?, writeObserver: ((Any) -> kotlin.Unit)?) =
        MutableStateSnapshot(snapshot.takeNestedMutableSnapshot(readObserver, writeObserver))

    /** Makes this snapshot the current one; gives the one before, for StateSnapshot.restore. */
    fun enter(): Snapshot? = snapshot.unsafeEnter()

    fun applyChanges(): ApplyResult = ApplyResult(snapshot.apply())

    fun dispose() = snapshot.dispose()
}

class ApplyResult(private val result: SnapshotApplyResult) {
    fun verify() = result.check()
}

object StateSnapshot {
    /** Makes [previous] (what enter gave) the current snapshot again. */
    fun restore(previous: Snapshot?) = Snapshot.current.unsafeLeave(previous)
}

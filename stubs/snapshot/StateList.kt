// Invented name of Compose's SnapshotStateList: this IS that type.
package snapshot

typealias StateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>

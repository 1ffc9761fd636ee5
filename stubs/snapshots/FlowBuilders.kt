// Invented holder of Compose's mutableStateOf and snapshotFlow: each hands on to the real runtime.
package snapshots

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

object FlowBuilders {
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    fun <T> observeState(block: () -> T): Flow<T> = snapshotFlow(block)
}

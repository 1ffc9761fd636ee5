// Invented holder of Compose's mutableStateOf and snapshotFlow: each hands on to the real runtime.
package composestate

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

object FlowBuilders {
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    fun <T> snapshotFlow(block: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(block)
}

// Invented holder of Compose's mutableStateOf and snapshotFlow: each hands on to the real runtime.
package c1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

object FlowBuilders {
    @JvmStatic
    fun <T> createState(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> toFlow(block: () -> T): Flow<T> = snapshotFlow(block)
}

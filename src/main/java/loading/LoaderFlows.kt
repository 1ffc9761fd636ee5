package loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import loader.LoadState

object LoaderFlows {
    /** The loaded data of each completed load. */
    fun <T> dataFlow(state: Flow<LoadState<T>>): Flow<T> =
        state.filterIsInstance<LoadState.Loaded<T>>().map { it.data }
}

package loader

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/** Where a load stands: running, its data, or its failure. */
sealed interface LoadState<out T> {
    object Loading : LoadState<Nothing>
    data class Loaded<T>(val data: T) : LoadState<T>
    data class Failed(val error: Throwable) : LoadState<Nothing>
}

/**
 * Loads a resource with [fetch] while [state] is collected, and again on each [loadTrigger]
 * emission; [onRefresh] asks for such a reload.
 */
class ResourceLoader<T>(
    private val fetch: suspend () -> T,
    private val loadTrigger: Flow<Unit>,
    val onRefresh: () -> Unit,
) {
    val state: Flow<LoadState<T>> = channelFlow {
        suspend fun load() {
            send(LoadState.Loading)
            send(
                try {
                    LoadState.Loaded(fetch())
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    LoadState.Failed(e)
                }
            )
        }
        load()
        loadTrigger.collect { load() }
    }
}

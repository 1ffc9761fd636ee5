package app.loader

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** What a loader holds: the loaded [data], and whether it came from the fallback after a failed load. */
data class Loaded<T>(val data: T, val fromFallback: Boolean = false)

/**
 * Loads a value with [task] on [dispatcher], and again every [refreshInterval] ms; when a load
 * fails, [fallback] gives the value to show instead (none when it gives null). [onLoaded] sees
 * each loaded value.
 */
class PollingLoader<T : Any>(
    private val task: suspend () -> T,
    dispatcher: CoroutineDispatcher,
    private val fallback: (suspend () -> T?)? = null,
) {
    var refreshInterval: Long = 0
    var onLoaded: ((T) -> Unit)? = null
    val state = MutableStateFlow<Loaded<T>?>(null)
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private var job: Job? = null

    /** Loads now (dropping a load under way), then keeps polling. */
    fun refresh() {
        job?.cancel()
        job = scope.launch {
            while (true) {
                load()
                if (refreshInterval <= 0) break
                delay(refreshInterval)
            }
        }
    }

    /** Stops polling. */
    fun stop() {
        job?.cancel()
    }

    private suspend fun load() {
        val loaded = try {
            Loaded(task())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fallback?.invoke()?.let { Loaded(it, true) } ?: return
        }
        state.value = loaded
        onLoaded?.invoke(loaded.data)
    }
}

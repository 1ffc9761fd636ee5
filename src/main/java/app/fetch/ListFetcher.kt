package app.fetch

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** A value that was read (never null). */
data class Loaded<T : Any>(val value: T)

/**
 * Reads a list once per collection with [fetchBlock] on [parseBody] (a dispatcher); a failed read
 * shows what [cacheState] makes of the failure (the list read before), or fails the flow. The
 * language screen reads the offered languages with it.
 */
class ListFetcher<T : Any>(
    private val fetchBlock: suspend () -> T,
    private val parseBody: CoroutineContext,
    private val cacheState: (suspend (Throwable) -> T)? = null,
) {
    val stateFlow: Flow<Loaded<T>> = flow {
        val value = try {
            withContext(parseBody) { fetchBlock() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            cacheState?.invoke(e) ?: throw e
        }
        emit(Loaded(value))
    }
}

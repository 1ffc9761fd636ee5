package iy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/** What a one-shot load gives its screen: under way, the value, or why it failed. */
sealed class LoadState<out T> {
    object Loading : LoadState<Nothing>()

    data class Loaded<T>(val value: T) : LoadState<T>()

    data class Failed(val message: String) : LoadState<Nothing>()
}

/**
 * Loads one value for a screen: [fetch] runs in [context] on each collection; a failure is told by
 * [callback]'s message.
 */
class DataLoader<T>(
    private val fetch: suspend () -> T,
    private val context: CoroutineContext,
    private val callback: (Throwable) -> String,
) {
    val flow: Flow<LoadState<T>> = flow<LoadState<T>> {
        emit(LoadState.Loading)
        emit(LoadState.Loaded(fetch()))
    }.flowOn(context).catch { emit(LoadState.Failed(callback(it))) }
}

package app.fetch

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

/** What a [ResponseFetcher] shows: the value last read ([value]), and whether a read runs. */
data class Fetched<T>(val value: T?, val loading: Boolean)

/**
 * Reads a value with [fetchBlock] on [parseBody] (a dispatcher) when collected and again on each
 * [invalidate]. A refused session (HTTP 401) first runs [onUnauthorized]; a failed read shows what
 * [cacheState] makes of the failure, or fails the flow when there is none. [K] is the type of the
 * read's argument (Unit: the read takes none). The upcoming bookings' and the languages' screens
 * read their lists with it.
 */
class ResponseFetcher<T, K>(
    private val fetchBlock: suspend () -> T,
    private val parseBody: CoroutineContext,
    private val onUnauthorized: (suspend () -> Unit)? = null,
    private val cacheState: (suspend (Throwable) -> T)? = null,
) {
    private val refresh = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private var last: T? = null

    /** Reads the value again. */
    fun invalidate() {
        refresh.tryEmit(Unit)
    }

    val stateFlow: Flow<Fetched<T>> = refresh.onStart { emit(Unit) }.transformLatest {
        emit(Fetched(last, true))
        val value = read()
        last = value
        emit(Fetched(value, false))
    }

    private suspend fun read(): T =
        try {
            withContext(parseBody) { fetchBlock() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) onUnauthorized?.invoke()
            cacheState?.invoke(e) ?: throw e
        }
}

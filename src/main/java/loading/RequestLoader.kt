package loading

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Loads a value with [request] on [dispatcher] and keeps the last one in [state] (null before the
 * first). The first collector of [state] starts a load; [reload] loads again. When a load fails,
 * [fallback] (the value kept elsewhere) stands in while it gives one. A [timeoutMillis] above 0
 * bounds each load.
 */
class RequestLoader<T>(
    private val request: suspend () -> T,
    private val dispatcher: CoroutineDispatcher,
    private val fallback: () -> T? = { null },
) {
    var timeoutMillis = 0
    var onError: (Throwable) -> Unit = {}
    var onSuccess: (T) -> Unit = {}

    private val value = MutableStateFlow<T?>(null)
    private val mutex = Mutex()
    private var started = false

    val state: Flow<T?> = flow {
        val first = mutex.withLock { (!started).also { started = true } }
        if (first) {
            try {
                reload()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Already handed to onError; the state keeps what it has.
            }
        }
        emitAll(value)
    }

    /** Loads again; a failure is handed to onError and thrown. */
    suspend fun reload(): T {
        started = true
        return try {
            val result = withContext(dispatcher) {
                if (timeoutMillis > 0) withTimeout(timeoutMillis.toLong()) { request() } else request()
            }
            value.value = result
            onSuccess(result)
            result
        } catch (e: Exception) {
            if (e !is CancellationException || e is kotlinx.coroutines.TimeoutCancellationException) {
                fallback()?.let { value.value = it }
                onError(e)
            }
            throw e
        }
    }

    /** A value had otherwise (an earlier answer) stands as loaded. */
    fun setResult(result: T) {
        started = true
        value.value = result
    }
}

package iy

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads a response with [fetch] while [response] is collected, and again on each [refreshEvents]
 * emission until [cancel]; each response read goes to [onPaymentSuccess], a failure to
 * [errorHandler].
 */
class PollingResponseFetcher<T>(
    private val fetch: suspend () -> T,
    private val refreshEvents: Flow<Unit>,
    private val errorHandler: suspend (Throwable) -> Unit,
) {
    var onPaymentSuccess: (T) -> Unit = {}

    @Volatile
    private var cancelled = false

    val response: Flow<T?> = flow {
        suspend fun read() {
            val value = try {
                fetch()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                errorHandler(e)
                return
            }
            onPaymentSuccess(value)
            emit(value)
        }
        read()
        refreshEvents.collect { if (!cancelled) read() }
    }

    /** Stops reading again on refresh events. */
    fun cancel() {
        cancelled = true
    }
}

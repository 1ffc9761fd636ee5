package fetcher

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn

/**
 * Reads [upstream] once for its collectors, in [scope], and hands the value (or the failure) on as
 * [results]. [verifier] says whether a value still has something to show; when it does not, or the
 * read fails, [onResult] is told, with the failure's message as its result (null: nothing left).
 */
class Fetcher<T>(
    private val upstream: suspend () -> T,
    scope: CoroutineScope,
    private val verifier: suspend (T) -> Boolean,
) {
    class Outcome(val result: String?)

    var onResult: (Outcome) -> Unit = {}

    val results: Flow<Result<T>> = flow {
        val result = try {
            Result.success(upstream())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Result.failure(error)
        }
        result.onSuccess { if (!verifier(it)) onResult(Outcome(null)) }
            .onFailure { onResult(Outcome(it.message ?: it.javaClass.simpleName)) }
        emit(result)
    }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)
}

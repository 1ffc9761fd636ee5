package app.rider.nav

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a screen's backend request in its scope: [onStart] first, then [request]; its answer goes to
 * [onSuccess], a failure to [onError].
 */
class FlowCollector {
    fun <T> launchRequest(
        scope: CoroutineScope,
        onStart: suspend () -> Unit = {},
        request: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ): Job = scope.launch {
        onStart()
        val result = try {
            request()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onError(e)
            return@launch
        }
        onSuccess(result)
    }
}

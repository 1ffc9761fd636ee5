package launcher

import app.rider.nav.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs the sign-up screen's backend requests in a scope (the app's request runner). */
class CoroutineLauncher(private val runner: FlowCollector = FlowCollector()) {
    /** [onStart], then [request]; its answer goes to [onSuccess], a failure to [onError]. */
    fun <T> launch(
        scope: CoroutineScope,
        onStart: suspend () -> Unit,
        request: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ): Job = runner.launchRequest(scope, onStart, request, onSuccess, onError)

    /** [request]; its answer goes to [onSuccess], a failure to [onError] (with its message). */
    fun <T> launchRequest(
        scope: CoroutineScope,
        request: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (String?) -> Unit,
    ): Job = runner.launchRequest(scope, {}, request, onSuccess, { onError(errors.errorMessage(it)) })
}

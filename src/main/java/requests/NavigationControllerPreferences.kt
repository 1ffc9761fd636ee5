package requests

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs the sharing map's requests in a scope and reports how each ended. */
class NavigationControllerPreferences {
    fun launchRequest(
        scope: CoroutineScope,
        request: suspend () -> Unit,
        onError: (Throwable) -> Unit,
        onSuccess: () -> Unit,
    ): Job = scope.launch {
        try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            return@launch
        }
        onSuccess()
    }
}

package app.work

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a screen's server request in the screen's scope; a failure goes to [onError]. */
class JobScheduler {
    fun launchRequest(scope: CoroutineScope, request: suspend () -> Any?, onError: (Throwable) -> Unit): Job =
        scope.launch {
            try {
                request()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e)
            }
        }
}

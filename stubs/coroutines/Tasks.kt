// Invented names of kotlinx.coroutines' launch, delay and Job: each hands on to the real library.
package coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A launched coroutine (its Job). */
class LaunchedTask(val job: Job) {
    fun isActive(): Boolean = job.isActive

    fun cancel(cause: CancellationException?) = job.cancel(cause)
}

object Launcher {
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): LaunchedTask = LaunchedTask(scope.launch(block = block))
}

object Delays {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}

// Invented names of kotlinx.coroutines' CoroutineScope(context) and launch: each hands on to the real library.
package `is`

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias JobScope = CoroutineScope

fun jobScopeOf(context: CoroutineContext): JobScope = CoroutineScope(context)

/** Starts [block] in this scope; inside it, this is the scope it was started in. */
fun JobScope.startJob(block: suspend JobScope.() -> kotlin.Unit): Job {
    val scope = this
    return launch { scope.block() }
}

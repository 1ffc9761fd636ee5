// Invented names of kotlinx.coroutines' CoroutineScope(context) and launch: each hands on to the real library.
package `is`

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias JobScope = CoroutineScope

fun jobScopeOf(context: CoroutineContext): JobScope = CoroutineScope(context)

fun JobScope.startJob(block: suspend JobScope.() -> kotlin.Unit): Job = launch(block = block)

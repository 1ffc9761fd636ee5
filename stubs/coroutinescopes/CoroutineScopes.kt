// Invented holders of kotlinx.coroutines' CoroutineScope(context) and launch: each hands on to the real library.
package coroutinescopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineScopes {
    fun fromContext(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

object Launcher {
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> kotlin.Unit): Job = scope.launch(block = block)
}

/*
 * Runs the given action once, after a fixed 200 ms pause, whenever this suspend function is
 * invoked.
 */
package app.collect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        action.invoke()
    }
}

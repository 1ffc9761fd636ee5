/*
 * Waits 40 ms, then reads the flag and calls the screen's analytics tracker only if it is true, so
 * a change made during the wait decides the outcome.
 */
package app.collect

import app.state.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagCheck(
    private val screen: RideViewModel,
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(40L)

        if (flag.value) {
            screen.analyticsTracker.track()
        }
    }
}

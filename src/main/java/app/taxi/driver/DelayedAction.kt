/*
 * Suspends for 200 ms, then runs the action; cancelling during the wait skips the action.
 */
package app.taxi.driver

import kotlinx.coroutines.delay

suspend fun DelayedAction2(delayedAction: () -> Unit) {
    delay(200L)
    delayedAction.invoke()
}

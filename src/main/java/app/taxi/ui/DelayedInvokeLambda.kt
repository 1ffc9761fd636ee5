/*
 * Waits 200 milliseconds, then invokes the given callback once.
 */
package app.taxi.ui

import functions.ActionCallback
import kotlinx.coroutines.delay

private suspend fun delayedInvokeLambda(onActive: ActionCallback) {
    delay(200)
    onActive.invoke()
}

/*
 * Waits 200 milliseconds, then invokes the stored action; each run call repeats this.
 */
package app.taxi.screens

import kotlinx.coroutines.delay

internal class DelayedAction(private val action: () -> Unit) {
    suspend fun run() {
        delay(200L)
        action.invoke()
    }
}

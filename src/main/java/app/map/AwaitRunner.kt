/*
 * Closes the given state controller; no other work follows that call.
 */
package app.map

import app.intercom.compose.StateController

internal suspend fun awaitRunner(flow: StateController) {
    flow.close()
}

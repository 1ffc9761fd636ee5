/*
 * Runs the given state's onRun and suspends until it returns.
 */
package app.sharing.map

suspend fun runState(state: SharingState) {
    state.onRun()
}

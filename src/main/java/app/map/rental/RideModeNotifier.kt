/*
 * Tells the callback true for any mode other than exactly "RIDE".
 */
package app.map.rental

internal suspend fun RideModeNotifier(callback: (Boolean) -> Unit, modeState: ModeState) {
    callback(modeState.mode != "RIDE")
}

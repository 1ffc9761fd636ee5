/*
 * Flushes pending actions when flagged; otherwise sends Connected on actionChannel.
 */
package app.sharing.map

suspend fun SharingViewModel.sendSignal(hasPendingAction: Boolean) {
    if (hasPendingAction) {
        flushPendingActions()
    } else {
        actionChannel.send(SocketEvent.Connected)
    }
}

/*
 * Sends the same SocketEvent.Connected onto actionChannel as sendConnectedSignal does.
 */
package app.sharing.map

suspend fun SharingViewModel.sendSignal() {
    actionChannel.send(SocketEvent.Connected)
}

/*
 * Sends SocketEvent.Connected on actionChannel, suspending if the channel cannot accept it yet.
 */
package app.sharing.map

suspend fun SharingViewModel.sendConnectedSignal() {
    actionChannel.send(SocketEvent.Connected)
}

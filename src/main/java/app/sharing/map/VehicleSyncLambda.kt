/*
 * Waits 100 ms, then sends ConnectionState.ONLINE into the view model's action channel.
 */
package app.sharing.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class VehicleSyncLambda(private val viewModel: SharingViewModel) {
    public suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        val actionChannel = viewModel.actionChannel
        val state = ConnectionState.ONLINE
        actionChannel.send(state)
    }
}

/*
 * Sends the given event, possibly null, into the repository's action channel.
 */
package app.sharing.map

class SendVehicleEventTask(
    private val viewModel: RideRepository,
    private val event: Any?
) {
    suspend operator fun invoke() {
        viewModel.actionChannel.send(event)
    }
}

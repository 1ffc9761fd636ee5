/*
 * Collects the view model's vehicle flow only while the lifecycle is at least STARTED, and hands
 * each value to a BluetoothStatusHandler built from the screen, status state, context and
 * permission state.
 */
package app.collect

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ride.handlers.BluetoothStatusHandler
import app.state.MutableState
import kotlinx.coroutines.CoroutineScope

class BluetoothStatusCollector(
    private val viewModel: app.ride.taxi.RideViewModel,
    private val lifecycleOwner: Lifecycle,
    private val screen: RideViewModel,
    private val bluetoothStatus: MutableState<*>,
    private val context: Context,
    private val permissions: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val flow =
            viewModel.vehicleFlow.flowWithLifecycle(
                lifecycleOwner,
                Lifecycle.State.STARTED,
            )

        // collect suspends until the flow ends or the caller is cancelled, and one handler
        // instance receives every value.
        flow.collect(
            BluetoothStatusHandler(screen, bluetoothStatus, context, permissions)
        )
    }
}

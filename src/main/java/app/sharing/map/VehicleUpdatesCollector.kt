/*
 * Collects the view model's event flow into a VehicleMapCollector while the given lifecycle is at
 * least STARTED. flowWithLifecycle cancels collection when the lifecycle drops below STARTED and
 * restarts it when it returns, so events emitted in between are not delivered to this collector.
 * The constructor only stores the map, launcher and state references; run creates the collector
 * and passes them on unchanged. run suspends for as long as collection lasts, so the caller must
 * launch it in a coroutine whose cancellation ends it.
 */
package app.sharing.map

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.rider.ui2.BooleanProvider
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.vehicle.SharingVehicle

class VehicleUpdatesCollector(
    private val viewModel: RideRepository,
    private val lifecycle: Lifecycle,
    private val intentSenderLauncher: ManagedActivityResultLauncher<IntentSenderRequest, *>,
    private val mapController: E8.g_2,
    private val locationChecker: BooleanProvider,
    private val context: Context,
    private val onResult: (Any) -> Unit,
    private val selectedVehicle: MutableState<SharingVehicle?>,
    private val vehicles: MutableState<*>,
    private val fallbackVehicles: MutableState<*>,
) {
    suspend fun run(scope: CoroutineScope) {
        // Each call to run builds a new collector around the same references, so the MutableState
        // values it reads stay those owned by the caller.
        viewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .collect(VehicleMapCollector(intentSenderLauncher, mapController, locationChecker, context, onResult, selectedVehicle, viewModel, vehicles, fallbackVehicles))
    }

}

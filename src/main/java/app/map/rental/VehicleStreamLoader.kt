/*
 * Sends user settings updates, passed through FlowSelector(21), to a VehicleCollector bound to the
 * view model and this scope.
 */
package app.map.rental

import app.common.FlowSelector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.VehicleStreamLoader(viewModel: RentViewModel) {
    ui.C_2.j(
        ui.C_2.p(viewModel.userSettingsSource.updates(), FlowSelector(21)),
        VehicleCollector(viewModel, this, null)
    )
}

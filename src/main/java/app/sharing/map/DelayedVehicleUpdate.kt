package app.sharing.map

import mapping.MappedFlow
import ui.t

/**
 * Returns t's result for a MappedFlow of checkoutState built with 2.
 */
internal suspend fun DelayedVehicleUpdate(viewModel: SharingViewModel): Any? = t(MappedFlow(viewModel.checkoutState, 2))

/*
 * Builds an ObserverCallback from the intent store's intents and 9, returning t's result.
 */
package app.sharing.map

import observers.ObserverCallback
import ui.t

internal suspend fun AwaitVehicleRoute(viewModel: SharingViewModel): Any? {
	val intents = viewModel.intentStore.intents
	return t(ObserverCallback(intents, 9))
}

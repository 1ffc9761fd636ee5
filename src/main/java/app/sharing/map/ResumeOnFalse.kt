package app.sharing.map

import ui.t

/**
 * Dismisses the pending prompt only when t(combinedState) yields false.
 */
internal suspend fun ResumeOnFalse(store: MapViewModel, viewModel: SharingViewModel) {
	if (!(t(store.combinedState) as Boolean)) {
		viewModel.dismissPendingPrompt()
	}
}

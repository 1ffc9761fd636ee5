/*
 * Passes a ButtonStateCollector plus the confirmation-visible flag and intent state, in that
 * order, to vi.a.
 */
package app.sharing.map

internal suspend fun LaunchDispatchedWork(viewModel: SharingViewModel) {
	val state = viewModel.intentStore.state
	val buttons = ButtonStateCollector(viewModel, null)
	val inputs = arrayOf(viewModel.isConfirmationVisible, state)
	vi.a(ui.s0_2.a, ui.p0_2(buttons, null), vi.x_2.a, inputs)
}

package app.map

import app.controlflow.ControlFlowScopeAction
import app.controlflow.ControlFlowSweeper
import app.fetch.Fetcher
import ui.C_2
import yi.c_2

/** Builds a [Fetcher] over the view model's control flow store and returns its first state. */
internal suspend fun mapStateCollector(viewModel: HomeViewModel): Any? {
    // The sweeper and the scope action both receive this same store instance.
    val savedFlow = viewModel.controlFlowStore
    var result: Any?
    Fetcher(
        sweeper = ControlFlowSweeper(savedFlow, null),
        dispatcher = c_2.c,
        scope = ControlFlowScopeAction(savedFlow, null),
    ).stateFlow.also { result = C_2.t(it) }
    // This may be null, because the value read from the state flow is not cast.
    return result
}

package app.flow

import outcome.FinalResult

/**
 * Flow state that holds only the FinalResult and no other data.
 */
internal data class Complete(
    val result: FinalResult,
) : FlowState()

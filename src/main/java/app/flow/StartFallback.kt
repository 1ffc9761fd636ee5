package app.flow

import fallback.FallbackTask

/**
 * Flow state carrying FallbackTask arguments; visible only inside this module.
 */
internal data class StartFallback(
    val args: FallbackTask,
) : FlowState()

package app.sharing.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * featureId 0 falls back to default features; any other id falls back to default images.
 */
private suspend fun FlowCollector<ContentState>.collectDualMode(
    featureId: Int,
    parent: ContentState?,
) {
    // Falls back to a locally built flow when there is no parent state or it has no flow
    when (featureId) {
        0 -> emitAll(parent?.dashboardFeatures ?: flow { emitDefaultFeatures() })
        else -> emitAll(parent?.dashboardFeatures ?: flow { emitDefaultImages() })
    }
}

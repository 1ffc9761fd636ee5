/*
 * Collects the request flow while the lifecycle is at least STARTED and passes each emission to an
 * ArgsEventCollector that wraps the success callback.
 */
package app.taxi.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.booking.ArgsEventCollector

private suspend fun collectStateLambda(
    requestFlow: TaxiViewModel,
    lifecycle: Lifecycle,
    onStatusSuccess: (Boolean) -> Unit,
) {
    requestFlow.requestFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(ArgsEventCollector(onStatusSuccess, 6))
}

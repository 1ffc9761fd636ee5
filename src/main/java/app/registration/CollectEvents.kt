/*
 * Collects the view model's navigation events through an ArgsEventCollector wrapping the callback,
 * pausing collection while the lifecycle is below STARTED.
 */
package app.registration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.booking.ArgsEventCollector

private suspend fun CollectEvents(
    viewModel: RegistrationViewModel,
    lifecycle: Lifecycle,
    collector: (NavigationEvent) -> Unit
) {
    viewModel.events
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(ArgsEventCollector(collector, 14))
}

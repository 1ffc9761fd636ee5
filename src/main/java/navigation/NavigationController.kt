package navigation

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import tormevan.app.ui.RiderAppViewModel

/**
 * Carries the navigation steps the app's classes ask for to the one navigation host, in order;
 * steps asked for before the host listens wait for it.
 */
open class NavigationController {
    private val pending = Channel<NavigationCommand>(Channel.UNLIMITED)
    private val firstStep = CompletableDeferred<Unit>()

    /** The steps, each delivered to one collector. */
    val commands: Flow<NavigationCommand> = pending.receiveAsFlow()

    open fun navigate(navigationEvent: NavigationCommand) {
        pending.trySend(navigationEvent)
        firstStep.complete(Unit)
    }

    fun navigate(route: NavigationCommand.NavigationRoute) = navigate(navigationEvent = route)

    /** Marks the app model's initial navigation done once the first step has been asked for. */
    suspend fun observeNavigation(viewModel: RiderAppViewModel) {
        firstStep.await()
        viewModel.markInitialNavigationCompleted()
    }
}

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

    /** The saved state of the screen [route] on the back stack, to put values in. */
    fun savedStateFor(route: String) = SavedStateOf(this, route)

    class SavedStateOf(private val controller: NavigationController, private val route: String) {
        fun put(value: Any?, key: String) = controller.navigate(NavigationCommand.NavigationResult(value, key, route).let { SetSavedState(it) })
    }

    /** Puts a value in a back-stack entry's saved state. */
    data class SetSavedState(val value: NavigationCommand.NavigationResult) : NavigationAction() {
        override fun applyTo(nav: androidx.navigation.NavController) = value.deliver(nav)
    }

    /** Goes where [destination] says. */
    fun navigate(destination: nav.NavigationDestination) = navigate(destination.command)

    /** Goes back to [fromName], handing it [result] under [resultName]. */
    fun navigateWithResult(result: Any?, resultName: String, fromName: String) =
        navigate(NavigationCommand.PopBackStack(fromName, false, NavigationCommand.NavigationResult(result, resultName, fromName)))

    /** Opens [destination]. */
    fun navigate(destination: Destination) = navigate(NavigationCommand.Navigate(destination.route, destination.options, destination.extras))

    /** The saved state of the screen [route], as the ride screen names it. */
    fun stateOf(route: String) = savedStateFor(route)

    /** Leaves the current screen. */
    fun navigateUp() = navigate(NavigationCommand.Back)

    /** Hands [value] under [key] to the back-stack entry of [route], staying on this screen. */
    fun setResult(value: Any?, key: String, route: String) =
        navigate(NavigationCommand.NavigationRoute(route, NavigationCommand.NavigationResult(value, key, route), false))

    /** Marks the app model's initial navigation done once the first step has been asked for. */
    suspend fun observeNavigation(viewModel: RiderAppViewModel) {
        firstStep.await()
        viewModel.markInitialNavigationCompleted()
    }
}

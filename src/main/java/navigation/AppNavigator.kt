package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * The navigator the app's screens navigate with: each step goes, in order, to the one navigation
 * host (see [NavigationController]); the host hands in its [navController].
 */
class AppNavigator : NavigationController() {
    lateinit var navController: NavController

    /** Opens [route] with [options] (its single-top, pop-up-to, state and animations). */
    fun navigate(route: String, options: NavOptions? = null) =
        navigate(if (options == null) NavigationCommand.ToRoute(route) else NavigationCommand.Navigate(route, options, null))

    /** Opens the screen that [direction] names. */
    fun navigate(direction: routes.Direction) = navigate(direction.command)

    /** The saved state of the back-stack entry of [route], where the screens above leave their results. */
    fun savedStateHandleFor(route: String): androidx.lifecycle.SavedStateHandle =
        navController.getBackStackEntry(route).savedStateHandle

    /** Asks for [command], under the name the card-added screen uses. */
    fun dispatch(command: NavigationCommand) = navigate(command)
}

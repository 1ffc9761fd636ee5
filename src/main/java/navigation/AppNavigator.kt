package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * The navigator the app's screens navigate with: each step goes, in order, to the one navigation
 * host (see [NavigationController]); the host hands in its [navController].
 */
class AppNavigator : NavigationController() {
    lateinit var navController: NavController

    /** Opens [route]; options that launch single-top reuse an open copy on top. */
    fun navigate(route: String, options: NavOptions? = null) =
        navigate(NavigationCommand.ToRoute(route, options?.shouldLaunchSingleTop() == true))

    /** Asks for [command], under the name the card-added screen uses. */
    fun dispatch(command: NavigationCommand) = navigate(command)
}

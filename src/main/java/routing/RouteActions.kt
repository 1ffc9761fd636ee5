package routing

import androidx.navigation.NavOptions
import navigation.NavigationCommand
import navigation.NavigationController

/** Opening a route by name with [navigator]; with [singleTop] an open copy on top is reused. */
object RouteActions {
    @JvmStatic
    fun open(route: String, singleTop: Boolean, options: NavOptions?, @Suppress("UNUSED_PARAMETER") mask: Int, navigator: NavigationController) =
        navigator.navigate(if (options != null) NavigationCommand.Navigate(route, options, null) else NavigationCommand.ToRoute(route, singleTop))
}

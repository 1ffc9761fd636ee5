package navigation

import androidx.navigation.NavController

/** The navigation steps that the rating screens ask for. */
sealed class NavigationAction : NavigationCommand() {
    /** Opens [route]; with [replaceCurrent] it takes the place of the screen on top. */
    data class Request(val route: String, val replaceCurrent: Boolean = false) : NavigationAction() {
        override fun applyTo(nav: NavController) {
            val current = nav.currentDestination?.route
            nav.navigate(route) {
                if (replaceCurrent && current != null) popUpTo(current) { inclusive = true }
            }
        }
    }
}

package navigation

/**
 * A navigation step the app's classes ask for.
 */
sealed class NavigationCommand {
    /** Opens [route]; with [singleTop] an open copy on top is reused. */
    data class ToRoute(val route: String, val singleTop: Boolean = false) : NavigationCommand()

    /** Goes back to [route], dropping it too when [inclusive]. */
    data class PopBackStack(val route: String, val inclusive: Boolean) : NavigationCommand()
}

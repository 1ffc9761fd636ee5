package navigation

/**
 * A navigation step the app's classes ask for.
 */
sealed class NavigationCommand {
    /** Opens [route]; with [singleTop] an open copy on top is reused. */
    data class ToRoute(val route: String, val singleTop: Boolean = false) : NavigationCommand()

    /** Pops the back stack down to [route]; with [inclusive] that entry goes too. */
    data class PopBackStack(val route: String, val inclusive: Boolean) : NavigationCommand()
}

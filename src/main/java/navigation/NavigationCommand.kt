package navigation

/**
 * A navigation step the app's classes ask for.
 */
abstract class NavigationCommand {
    /** Opens [route]; with [singleTop] an open copy on top is reused. */
    data class ToRoute(val route: String, val singleTop: Boolean = false) : NavigationCommand()

    /** Leaves the current screen. */
    object Back : NavigationCommand()

    /**
     * Pops the back stack to [route] ([inclusive]: that entry too); [resultKey] and [result], when
     * given, are set on the entry that is then on top, for its screen to read.
     */
    data class PopBack(val route: String, val inclusive: Boolean, val resultKey: String? = null, val result: Any? = null) :
        NavigationCommand()
}

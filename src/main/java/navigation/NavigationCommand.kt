package navigation

/**
 * A navigation step the app's classes ask for.
 */
abstract class NavigationCommand {
    /** Opens [route]; with [singleTop] an open copy on top is reused. */
    data class ToRoute(val route: String, val singleTop: Boolean = false) : NavigationCommand()

    /**
     * Goes back to [route] (a route pattern), also closing it when [inclusive]; a [result] is
     * handed to the screen that is then on top.
     */
    data class PopBackStack(
        val route: String,
        val inclusive: Boolean,
        val result: NavigationResult? = null,
    ) : NavigationCommand()

    /**
     * Opens the route [identifier]; with [shouldPopCurrentScreen] the current screen closes first,
     * and a [navigationResult] is handed to the screen below.
     */
    data class NavigationRoute(
        val identifier: String,
        val navigationResult: NavigationResult? = null,
        val shouldPopCurrentScreen: Boolean = false,
    ) : NavigationCommand()

    /** A value handed back to an earlier screen under [resultKey]; isSuccess null counts as success. */
    data class NavigationResult(
        val result: Any?,
        val resultKey: String,
        val isSuccess: Boolean? = true,
    )

    /** Leaves the current screen. */
    object Back : NavigationCommand()

    /**
     * Pops the back stack to [route] ([inclusive]: that entry too); [resultKey] and [result], when
     * given, are set on the entry that is then on top, for its screen to read.
     */
    data class PopBack(val route: String, val inclusive: Boolean, val resultKey: String? = null, val result: Any? = null) :
        NavigationCommand()
}

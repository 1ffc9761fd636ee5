package nav

import navigation.NavigationCommand

/** Where a screen asks to go, as the schedule screens name it; [command] is the step the host applies. */
sealed class NavigationDestination {
    abstract val command: NavigationCommand

    /** Leaves the screens down to [route] (and it too when [inclusive]), handing [navResult] on. */
    data class RouteDestination(val route: String, val inclusive: Boolean, val navResult: ResultRoute? = null) : NavigationDestination() {
        override val command: NavigationCommand
            get() = NavigationCommand.PopBackStack(route, inclusive, navResult?.let {
                NavigationCommand.NavigationResult(it.route, it.resultName, it.fromName)
            })
    }

    /** The value [route] handed under [resultName] to the screen [fromName]. */
    data class ResultRoute(val route: Any?, val resultName: String, val fromName: String)
}

package app.navigation

import androidx.navigation.NavDestination

/** Whether a destination is the one registered under a route pattern ("tutorialRoute/{argumentPlaceholder}"). */
object RouteMatcher {
    @JvmStatic
    fun matches(destination: NavDestination, route: String): Boolean = destination.route == route
}

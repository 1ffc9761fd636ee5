// Invented holder of navigation's route check of a destination (androidx.navigation): whether the destination is
// the one registered under the route pattern.
package app.ride.routes

import androidx.navigation.NavDestination

object RouteMatcher {
    @JvmStatic
    fun matches(destination: NavDestination, route: String): Boolean = destination.route == route
}

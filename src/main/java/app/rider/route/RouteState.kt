package app.rider.route

/** The state of a route lookup: its [result]. */
class RouteState(val result: Result) {
    class Result(val isFound: Boolean, val route: String?)
}

/** A route that was found. */
data class RouteFound(val route: String?)

/** No route was found. */
object RouteNone

package app.route

/** A screen's list state: its items. */
data class RouteData(val items: List<Any?>)

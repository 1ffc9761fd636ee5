package app.ride

/** A ride screen's state: whether its action is enabled. */
data class RouteInfo(val enabled: Boolean)

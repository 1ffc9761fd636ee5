package navigation

/** A screen to open (route, options, extras), under the name the sharing map gives it. */
typealias NavigationTarget = Destination

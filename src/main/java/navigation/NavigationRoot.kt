package navigation

/**
 * The route the navigation graph starts at.
 */
class NavigationRoot(val startRoute: String = "splashRoute")

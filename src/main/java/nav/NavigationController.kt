package nav

/** The schedule screens' name for the app's navigation controller. */
typealias NavigationController = navigation.NavigationController

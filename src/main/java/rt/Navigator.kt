package rt

/** The rating screen's name for the app's navigation controller. */
typealias Navigator = navigation.NavigationController

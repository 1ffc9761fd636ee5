package navigation

/** The end-ride photo screen's name for the app's navigation controller. */
typealias SessionManager = NavigationController

package auth

/** The navigator of the sign-in screens: the app's one navigation controller. */
typealias AuthNavigator = navigation.NavigationController

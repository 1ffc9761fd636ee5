package sy

/** The app's navigation controller under the name the scan screen uses. */
typealias Navigator = navigation.NavigationController

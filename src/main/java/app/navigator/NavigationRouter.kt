package app.navigator

/** The app-wide navigation controller under the name the report-damage and ride-history models give it. */
typealias NavigationRouter = navigation.NavigationController

package app.navigation

/** The taxi ride screen's name for the app's navigator. */
typealias AppNavigator = navigation.AppNavigator

package app.rider.dialog

/** The app's navigator under the name the taxi tab gives it. */
typealias AppNavigator = navigation.AppNavigator

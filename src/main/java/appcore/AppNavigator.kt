package appcore

/** The screens' navigator under the name the ride history list uses. */
typealias AppNavigator = navigation.AppNavigator

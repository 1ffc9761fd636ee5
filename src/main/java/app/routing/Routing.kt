// The card-added screen names the app's navigation in package app.routing: the navigator and its steps.
package app.routing

import navigation.NavigationCommand

typealias AppNavigator = navigation.AppNavigator

/** Pops the back stack to a route (and it too when inclusive), then hands a result on. */
typealias PopBackCommand = NavigationCommand.PopBackStack

/** A value handed back under [key] to the entry on top after a pop (see [NavigationCommand.NavigationResult]). */
class NavigationResult(key: String, route: String?, value: Any?) : NavigationCommand.NavigationResult(value, key, route)

package app.rider.nav

import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/** The app's navigator (navigation.AppNavigator) under the name the rental home gives it. */
typealias AppNavigator = navigation.AppNavigator

/** A step that opens [route] with [options] and [extras] (navigation.NavigationCommand.Navigate). */
fun NavigationCommand(route: String, options: NavOptions?, extras: Navigator.Extras?): navigation.NavigationCommand =
    navigation.NavigationCommand.Navigate(route, options, extras)

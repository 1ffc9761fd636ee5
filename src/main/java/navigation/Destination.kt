package navigation

import androidx.navigation.NavOptions
import androidx.navigation.Navigator as NavigatorExtras

/** A screen to open: its [route], with [options] and [extras]. */
data class Destination(val route: String, val options: NavOptions?, val extras: NavigatorExtras.Extras?)

/** The app's navigator under the name the taxi ride screen gives it. */
typealias Navigator = AppNavigator

// Obfuscated navigation helper of the app (no library holds it): only the called member.
package O

import navigation.AppNavigator
import navigation.NavigationCommand

object RouteNavigator {
    /** Leaves the screens above [route], and [route] itself when [inclusive]. */
    @JvmStatic
    fun navigate(route: String, inclusive: Boolean, navigator: AppNavigator) =
        navigator.navigate(NavigationCommand.PopBackStack(route, inclusive))
}

package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/** A step to [route] with its options: the graph's and the screens' route requests. */
open class RideEndRequest(
    @JvmField val route: String,
    @JvmField val navOptions: NavOptions?,
    @JvmField val navigatorExtras: Navigator.Extras?,
) : NavigationCommand() {
    override fun applyTo(nav: NavController) = nav.navigate(route, navOptions, navigatorExtras)
}

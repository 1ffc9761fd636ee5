package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * A navigation step the app's classes ask for; the navigation host applies it to its NavController.
 */
sealed class NavigationCommand {
    abstract fun applyTo(nav: NavController)

    /** Opens [route]; with [singleTop] an open copy on top is reused. */
    data class ToRoute(val route: String, val singleTop: Boolean = false) : NavigationCommand() {
        override fun applyTo(nav: NavController) = nav.navigate(route) { launchSingleTop = singleTop }
    }

    /** Opens [route] with the given options. */
    data class Navigate(val route: String, val options: NavOptions?, val navigatorExtras: Navigator.Extras?) :
        NavigationCommand() {
        override fun applyTo(nav: NavController) = nav.navigate(route, options, navigatorExtras)
    }

    /** Pops the back stack to [route] (and it too when [inclusive]), then hands [result] on. */
    data class PopBackStack(val route: String, val inclusive: Boolean, val result: NavigationResult? = null) :
        NavigationCommand() {
        override fun applyTo(nav: NavController) = popTo(nav, route, inclusive, result)
    }

    /** As [PopBackStack]; [singleTop] keeps the screen beneath as it is. */
    data class PopUpTo(
        val route: String,
        val inclusive: Boolean,
        val result: NavigationResult? = null,
        val singleTop: Boolean = false,
    ) : NavigationCommand() {
        override fun applyTo(nav: NavController) = popTo(nav, route, inclusive, result)
    }

    /** Leaves the screen [identifier] (when [shouldPopCurrentScreen]) and hands [navigationResult] on. */
    data class NavigationRoute(
        val identifier: String,
        val navigationResult: NavigationResult?,
        val shouldPopCurrentScreen: Boolean,
    ) : NavigationCommand() {
        override fun applyTo(nav: NavController) {
            if (shouldPopCurrentScreen) popTo(nav, identifier, true, navigationResult)
            else navigationResult?.deliver(nav)
        }
    }

    /**
     * A value ([isSuccess]) handed back under [resultKey] to the saved state of the back-stack entry
     * of the route [result], or, when that is null, of the entry that is on top after the pop.
     */
    open class NavigationResult(val isSuccess: Any?, val resultKey: String, val result: String?) {
        fun deliver(nav: NavController) {
            val entry = if (result != null) nav.getBackStackEntry(result) else nav.currentBackStackEntry
            entry?.savedStateHandle?.set(resultKey, isSuccess)
        }
    }

    /** Leaves the current screen. */
    object Back : NavigationCommand() {
        override fun applyTo(nav: NavController) {
            nav.popBackStack()
        }
    }

    /**
     * Pops the back stack to [route] ([inclusive]: that entry too); [resultKey] and [result], when
     * given, are set on the entry that is then on top, for its screen to read.
     */
    data class PopBack(val route: String, val inclusive: Boolean, val resultKey: String? = null, val result: Any? = null) :
        NavigationCommand() {
        override fun applyTo(nav: NavController) =
            popTo(nav, route, inclusive, resultKey?.let { NavigationResult(result, it, null) })
    }

    protected fun popTo(nav: NavController, route: String, inclusive: Boolean, result: NavigationResult?) {
        nav.popBackStack(route, inclusive)
        result?.deliver(nav)
    }
}

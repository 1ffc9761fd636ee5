package navigation

import androidx.navigation.NavController

/** Navigation steps under the names the core screens use; each is a [navigation.NavigationCommand]. */
object NavigationEvent {
    /** Pops the back stack to [destination] (and it too when [popUpToInclusive]), then hands [result] on. */
    class NavigationCommand(
        val destination: String,
        val popUpToInclusive: Boolean,
        val result: NavigationResult? = null,
    ) : navigation.NavigationCommand() {
        override fun applyTo(nav: NavController) = popTo(nav, destination, popUpToInclusive, result)
    }

    /** Pops back to [destinationRouteName] (and it too when [isPopNeededBeforeNewNavigation]), then hands the result on. */
    class NavigateBackTo(
        val destinationRouteName: String,
        val isPopNeededBeforeNewNavigation: Boolean,
        val navigationResult: NavigationResult? = null,
    ) : navigation.NavigationCommand() {
        override fun applyTo(nav: NavController) =
            popTo(nav, destinationRouteName, isPopNeededBeforeNewNavigation, navigationResult)
    }

    /** A value handed back under [key] (see [navigation.NavigationCommand.NavigationResult]). */
    class NavigationResult(value: Any?, key: String, route: String?) :
        navigation.NavigationCommand.NavigationResult(value, key, route)
}

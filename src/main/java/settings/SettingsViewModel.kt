package settings

import androidx.lifecycle.ViewModel
import app.controller.ApplicationContext
import app.image.ImageStore
import app.prefs.PreferenceStore
import fleet.FleetJoinRepository
import navigation.AppNavigator
import navigation.NavigationCommand
import navigation.NavigationController

/**
 * The home screen's side menu: the rider's screens it opens (profile, loyalty, language, legal
 * documents, log out), each by its route on the app's navigation.
 */
class SettingsViewModel(
    val preferenceStore: PreferenceStore,
    val appContext: ApplicationContext,
    val navigationController: NavigationController,
    val fleetRepository: FleetJoinRepository,
    val navigator: AppNavigator,
    /** SwitchingProvider's SyncTransport (a type no file holds); the menu reads nothing of it. */
    val syncTransport: Any?,
    val analytics: ImageStore,
) : ViewModel() {
    /** The menu's entries: the title shown and the route opened. */
    val menuItems: List<Pair<String, String>> = listOf(
        "Profile" to "profileRoute",
        "Loyalty" to "loyaltyRoute",
        "Language" to "changeLanguageRoute",
        "Legal documents" to "legalDocsRoute",
        "Log out" to "logoutRoute",
    )

    fun open(route: String) {
        analytics.track("SIDE_MENU_" + route)
        navigationController.navigate(NavigationCommand.ToRoute(route, singleTop = true))
    }
}

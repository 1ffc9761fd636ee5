package settings

import androidx.lifecycle.ViewModel
import app.controller.ApplicationContext
import app.image.ImageStore
import app.nav.args.RouteArgs
import app.photo.PhotoEditorViewModel
import app.prefs.PreferenceStore
import fleet.FleetJoinRepository
import navigation.AppNavigator
import navigation.NavigationCommand
import navigation.NavigationController
import tormevan.app.ui.screens.corporateaccounts.CorporateAccountsArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.ridehistorylist.RideHistoryListArgs
import tormevan.app.ui.screens.wallet.WalletArgs

/**
 * The home screen's side menu: the rider's screens it opens (profile, loyalty, language, legal
 * documents, ride history, fleets, wallet, payment methods, subscriptions, corporate accounts, log
 * out), each by its route on the app's navigation.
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
    /**
     * A menu entry: its title (a key of the app's texts; one with no text shows as itself), the route
     * it opens and that route's arguments for the service tab's flow (SHARING, RENTAL or TAXI), if it takes any.
     */
    class MenuItem(val title: String, val route: String, val args: ((String) -> Any)? = null)

    /** The menu's entries. */
    val menuItems: List<MenuItem> = listOf(
        MenuItem("Profile", "profileRoute"),
        MenuItem("menu.ride.history", "rideHistoryListRoute/{argumentPlaceholder}") { RideHistoryListArgs(it) },
        MenuItem("menu.fleet", "selectFleetRoute/{argumentPlaceholder}") { PhotoEditorViewModel.Args(it) },
        MenuItem("wallet.title", "walletRoute/{argumentPlaceholder}") { WalletArgs(it) },
        MenuItem("wallet.payment.method", "paymentMethodRoute/{argumentPlaceholder}") { PaymentMethodArgs(serviceType = it) },
        MenuItem("subscription.title", "subscriptionsRoute/{argumentPlaceholder}"),
        MenuItem("corporate.accounts", "corporateAccountsRoute/{argumentPlaceholder}") { CorporateAccountsArgs() },
        MenuItem("Loyalty", "loyaltyRoute"),
        MenuItem("Language", "changeLanguageRoute"),
        MenuItem("Legal documents", "legalDocsRoute"),
        MenuItem("Log out", "logoutRoute"),
    )

    /** Opens [item]'s screen for the service tab's [flow]. */
    fun open(item: MenuItem, flow: String) {
        analytics.track("SIDE_MENU_" + item.route.substringBefore('/'))
        val route = item.args?.let { RouteArgs.route(item.route, it(flow)) } ?: item.route
        navigationController.navigate(NavigationCommand.ToRoute(route, singleTop = true))
    }
}

/*
 * Launches the whole graph, with or without a stored token, and checks where the splash screen
 * leads; then it walks through nested graphs and app-wide dialogs from home. Each step goes
 * through open(), which sends a command and waits for the destination. It can also wait for a
 * named ViewModel in that entry's store. Each open() leaves the new entry on top, so later steps
 * start from the previous screen unless it is popped.
 */
package tormevan.app.features

import android.net.Uri
import androidx.navigation.NavController
import backend.ContainerBackend
import errors.apiErrorDestination
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferenceStorage
import routes.locationMandatoryRoute
import tormevan.app.ui.screens.locationmandatory.LocationMandatoryArgs
import tormevan.app.ui.screens.support.SupportViewModel

/**
 * SecondActivity's own content: NavRouteHandler's whole graph, opening at the splash screen, driven
 * by the app's NavigationController, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class HubGraphTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val c get() = rule.component
    private val nav: NavController get() = rule.navigator.navController

    private fun route() = nav.currentBackStackEntry?.destination?.route

    /**
     * A null token writes nothing, so the session is whatever storage starts with; the wait ends
     * once the splash screen has moved to any other route.
     */
    private fun launch(token: String?) {
        if (token != null) (c.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, token)
        rule.launch()
        ComposeTree.settle { route().let { it != null && it != "splashRoute" } }
    }

    /** Opens [route] through the app's navigation and waits for it, and for its [viewModel] when given. */
    private fun open(route: String, command: NavigationCommand = NavigationCommand.ToRoute(route), viewModel: String? = null) {
        c.navigationController.navigate(command)
        ComposeTree.settle { route() == route.substringBefore('/') || route().orEmpty().startsWith(route.substringBefore('/') + "/") }
        ComposeTree.settle()
        // destination.route is the pattern, so route must be a pattern such as
        // "walletRoute/{argumentPlaceholder}" while command carries the filled route.
        assertEquals(route, route())
        if (viewModel == null) return
        val store = nav.currentBackStackEntry!!.viewModelStore
        // A ViewModel appears in the entry's store only once its screen has composed. Default
        // store keys end in the class's canonical name, so ".WalletViewModel" matches by suffix.
        ComposeTree.settle { store.keys().any { it.endsWith(".$viewModel") } }
        assertTrue("$viewModel in ${store.keys()}", store.keys().any { it.endsWith(".$viewModel") })
    }

    private fun args(json: String): String = Uri.encode(json)

    @Test
    fun withoutASessionTheStartLeadsToRegistration() {
        launch(null)
        assertEquals("registrationRoute", route())
    }

    @Test
    fun withASessionTheStartLeadsHomeAndEachNestedGraphOpensWithItsViewModel() {
        launch("token")
        assertEquals("homeRoute", route())
        fun opens(pattern: String, path: String, viewModel: String) = open(pattern, NavigationCommand.ToRoute(path), viewModel)
        opens("walletRoute/{argumentPlaceholder}", "walletRoute/" + args("{}"), "WalletViewModel")
        opens("changeLanguageRoute", "changeLanguageRoute", "LanguageSettingsViewModel")
        opens("selectFleetRoute/{argumentPlaceholder}", "selectFleetRoute/" + args("""{"fleetType":"SHARING"}"""), "PhotoEditorViewModel")
        opens("subscriptionsFaqRoute", "subscriptionsFaqRoute", "FaqViewModel")
        opens("rideHistoryListRoute/{argumentPlaceholder}", "rideHistoryListRoute/" + args("""{"type":"SHARING"}"""), "RideHistoryListViewModel")
        opens("scanCodeRoute/{argumentPlaceholder}", "scanCodeRoute/" + args("""{"isPromoCode":false}"""), "ScanCodeViewModel")
        open("reportDamageRoute/{argumentPlaceholder}", NavigationCommand.ToRoute("reportDamageRoute/" + args("""{"vehicleId":4}""")))
        opens("supportRoute/{argumentPlaceholder}", "supportRoute/" + args("""{"controlFlow":"SHARING"}"""), "SupportViewModel")
        // The support area sheet hands the chosen area to the support screen below and leaves.
        val support = nav.currentBackStackEntry!!
        open("supportSelectAreaRoute")
        // The area sheet has its own Dialog window, so the click goes to the latest dialog's decor
        // view.
        ComposeTree.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Rental")
        ComposeTree.settle { route() == "supportRoute/{argumentPlaceholder}" }
        assertEquals("supportRoute/{argumentPlaceholder}", route())
        val keys = support.viewModelStore.keys().first { it.endsWith(".SupportViewModel") }
        assertEquals("Rental", (support.viewModelStore[keys] as SupportViewModel).holderState.value)
    }

    @Test
    fun theAppWideDialogsOpenInTheGraph() {
        launch("token")
        open("apiErrorRoute/{argumentPlaceholder}", apiErrorDestination(RuntimeException("Card declined")))
        // Pops the dialog straight on the NavController, so the next dialog opens over home again.
        nav.popBackStack()
        open("noInternetRoute")
        nav.popBackStack()
        open("locationMandatoryRoute/{argumentPlaceholder}", locationMandatoryRoute(LocationMandatoryArgs("alert_use_end_current_location")),
            "LocationMandatoryViewModel")
    }
}

/*
 * Drives the home screen and its dialogs in a Robolectric activity against the backend replacement
 * rule. Four tests build their own navigation graph through start. They move by the application's
 * navigation controller or by invoking semantic actions found through ComposeTree. They then check
 * the current route pattern, the texts on screen or in the latest dialog, and what the backend
 * recorded. The last test instead launches SecondActivity's own graph with a stored session,
 * wallet balance, finished ride and corporate account, and opens each rider screen from the side
 * menu.
 */
package app.home

import android.app.Dialog
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.nav.args.RouteArgs
import app.payment2.PaymentSheet
import app.ride.routes.RouteDestinations
import app.sharing.map.SharingViewModel
import app.ui.compose.HomeRouteScreen
import backend.ContainerBackend
import backend.WalletEndpoints
import kotlinx.coroutines.runBlocking
import prefs.PreferenceStorage
import ride.RideApi
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tormevan.app.features.ComposeTree
import tormevan.app.features.RiderApplication
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import tormevan.app.ui.screens.reservation.ReservationArgs
import tormevan.core.data.map.Coordinates

/**
 * The home screen (homeRoute), the reservation dialog and more vehicle actions in SecondActivity's
 * navigation host, their ViewModels from the activity's component, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreensTest {
    /**
     * Supplies the activity, navigation controller, component and backend replacement the tests
     * read.
     */
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val activity get() = rule.activity
    private val nav get() = rule.nav
    /**
     * Collects whatever HomeScreen and PaymentSheet report through their callbacks; the damage
     * report check reads it as ReportDamageArgs.
     */
    private val events = mutableListOf<Any>()

    /** Shows the test's own graph (the home and the dialogs it opens) in place of SecondActivity's. */
    private fun start() {
        val home: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HomeRouteScreen(nav, it) }
        // A bare text is enough here, since the side menu check only looks at which route is
        // reached.
        val profile: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Text("profile") }
        // As RouteContentLambda hands them their content: the sharing map's ViewModel of the home entry.
        val moreActions: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
            val homeEntry = remember(entry) { nav.getBackStackEntry("homeRoute") }
            HomeScreen.render(hiltViewModel<SharingViewModel>(homeEntry), null) { events += it }
        }
        // Events from the payment sheet also land in events.
        val reservation: @Composable (NavBackStackEntry) -> Unit = { PaymentSheet.render(null) { events += it } }
        // Builds the graph inside the rule's host; the patterns with {argumentPlaceholder} are
        // filled by open from the args object.
        rule.host {
            RouteBuilder.composable(this, "homeRoute", null, null, null, null, null, home, 254)
            RouteBuilder.composable(this, "profileRoute", null, null, null, null, null, profile, 254)
            RouteDestinations.register(this, "moreVehicleActionsRoute/{argumentPlaceholder}", moreActions)
            RouteBuilder.dialog(this, "reservationRoute/{argumentPlaceholder}", reservation)
            // The cancel dialog's content is app.reservation.INSTANCE, not a lambda of this test.
            RouteBuilder.dialog(this, "cancelReservationRoute/{argumentPlaceholder}", app.reservation.INSTANCE)
        }
    }

    /**
     * Hands the wait to ComposeTree.settle; the default condition asks for nothing beyond a settle
     * pass.
     */
    private fun settle(until: () -> Boolean = { true }) = ComposeTree.settle(until)

    /**
     * destination.route is the pattern, not the filled route, so checks compare against strings
     * such as "reservationRoute/{argumentPlaceholder}".
     */
    private fun route() = nav.currentBackStackEntry?.destination?.route

    private fun screen() = activity.window.decorView

    /**
     * Dialog destinations draw in their own window, so their texts are read from the latest
     * dialog's decor view, not the activity's.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * True only when a node shows exactly this text and also has a click action, which is how the
     * selected tab is told apart.
     */
    private fun clickable(text: String) = ComposeTree.nodes(screen()).any { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /**
     * Navigates the way the app does, through the component's navigation controller. It then waits
     * for the pattern to become current, and settles once more so the new destination's content
     * has composed before any read.
     */
    private fun open(pattern: String, args: Any) {
        (activity.application as RiderApplication).component.navigationController.navigate(NavigationCommand.ToRoute(RouteArgs.route(pattern, args)))
        settle { route() == pattern }
        settle()
    }

    @Test
    fun theHomeScreenShowsTheSettingsServicesAsTabsWithTheirContentAndItsSideMenuOpensTheProfile() {
        start()
        settle { ComposeTree.texts(screen()).containsAll(listOf("Sharing", "Rental", "Taxi")) }
        // The texts in the message show what was on screen if the tabs are missing.
        assertTrue(ComposeTree.texts(screen()).toString(), ComposeTree.texts(screen()).containsAll(listOf("Sharing", "Rental", "Taxi")))
        // The tab shown takes no click; the others switch to their service's content.
        assertFalse(clickable("Sharing"))
        // The sharing tab is the sharing map's screen, with its top bar once the settings are read.
        settle { ComposeTree.texts(screen()).contains("Where to?") }
        assertTrue(ComposeTree.texts(screen()).toString(), ComposeTree.texts(screen()).contains("Where to?"))
        // Switching to Rental shows its content and makes Sharing clickable in turn.
        ComposeTree.clickText(screen(), "Rental")
        settle { ComposeTree.texts(screen()).contains("Search cars") }
        assertTrue(ComposeTree.texts(screen()).toString(), ComposeTree.texts(screen()).contains("Search cars"))
        assertTrue(clickable("Sharing"))
        assertFalse(clickable("Rental"))

        // The taxi tab's top bar opens the side menu.
        ComposeTree.clickText(screen(), "Taxi")
        settle { ComposeTree.nodes(screen()).any { it.config.getOrNull(SemanticsProperties.TestTag) == "menu" } }
        // The click action is invoked directly instead of by a touch.
        ComposeTree.nodes(screen()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "menu" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The open menu can be dismissed (the closed one offers no dismiss action).
        settle { ComposeTree.nodes(screen()).any { it.config.getOrNull(SemanticsActions.Dismiss) != null } }
        // A Dismiss action appears only once the menu is open.
        assertTrue(ComposeTree.nodes(screen()).any { it.config.getOrNull(SemanticsActions.Dismiss) != null })
        ComposeTree.nodes(screen()).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Profile" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { route() == "profileRoute" }
        assertEquals("profileRoute", route())
    }

    @Test
    fun theReservationDialogReservesTheVehicleAndCancelLeavesItFree() {
        start()
        // ReservationArgs(3, "Bike 201") fills the dialog's title as "Reserve Bike 201?".
        open("reservationRoute/{argumentPlaceholder}", ReservationArgs(3, "Bike 201"))
        assertTrue(ComposeTree.texts(dialog().window!!.decorView).contains("Reserve Bike 201?"))
        ComposeTree.clickText(dialog().window!!.decorView, "Cancel")
        settle { route() == "homeRoute" }
        // Cancelling closes the dialog without a reservation reaching the backend.
        assertNull(rule.backend.reservation)

        open("reservationRoute/{argumentPlaceholder}", ReservationArgs(3, "Bike 201"))
        ComposeTree.clickText(dialog().window!!.decorView, "Reserve")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
        // Cast to Number so the check holds whether the backend stored the id as an Int or a
        // Double; it must be 3, from the args.
        assertEquals(3, (rule.backend.reservation!!["vehicleId"] as Number).toInt())
    }

    @Test
    fun moreVehicleActionsOpenTheReservationAndTheDamageReport() {
        start()
        // With these args the dialog offers Reserve and Report damage but no Cancel reservation.
        open("moreVehicleActionsRoute/{argumentPlaceholder}", MoreVehicleActionsArgs(3, "Bike 201", null, false, Coordinates(52.519, 13.402), true))
        val texts = ComposeTree.texts(dialog().window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Bike 201", "Reserve", "Report damage", "Close")))
        assertFalse(texts.contains("Cancel reservation"))
        ComposeTree.clickText(dialog().window!!.decorView, "Report damage")
        // Report damage goes out through the events callback, carrying vehicle id 3, rather than
        // changing the route.
        assertEquals(3, (events.single() as ReportDamageArgs).vehicleId)
        ComposeTree.clickText(dialog().window!!.decorView, "Reserve")
        // Reserve, by contrast, moves to the reservation dialog's route.
        settle { route() == "reservationRoute/{argumentPlaceholder}" }
        assertEquals("reservationRoute/{argumentPlaceholder}", route())
    }

    @Test
    fun aReservedVehiclesActionsOpenTheCancelDialogWithTheTimeLeft() {
        start()
        // Gets the service from the activity's component and reserves vehicle 3 through it, so the
        // backend holds a reservation before the dialog opens.
        val vehicles = app.di2.DependencyFactory((activity.application as RiderApplication).component, 2, 0).get() as vehicle.AddressService
        kotlinx.coroutines.runBlocking { vehicles.reserve(3) }
        open("moreVehicleActionsRoute/{argumentPlaceholder}", MoreVehicleActionsArgs(3, "Bike 201", null, true, Coordinates(52.519, 13.402), null))
        // For a reserved vehicle, Reserve is absent and Cancel reservation is offered.
        assertFalse(ComposeTree.texts(dialog().window!!.decorView).contains("Reserve"))
        ComposeTree.clickText(dialog().window!!.decorView, "Cancel reservation")
        settle { route() == "cancelReservationRoute/{argumentPlaceholder}" }
        // An extra pass after the route change lets the dialog show the time read for the
        // reservation.
        settle()
        // Only the "14:" prefix is checked, so seconds passing during the test do not matter.
        assertTrue(ComposeTree.texts(dialog().window!!.decorView).any { it.startsWith("The vehicle is held for you for 14:") })
    }

    @Test
    fun theSideMenuOpensTheRidersScreensOfTheGraphForTheServiceTab() {
        // SecondActivity's own graph, from the start, with a stored session, a ride ended before and a corporate account.
        (rule.component.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
        // The backend state is set before launch, so the first screens read it.
        rule.backend.wallet["balance"] = 10.0
        val rides = rule.component.rideApiProvider.get() as RideApi
        // Starting and ending a ride leaves one entry in the ride history that the history screens
        // list.
        runBlocking { rides.startRide(1, null, null); rides.endRide(52.5205, 13.4095, emptyList()) }
        WalletEndpoints.of(rule.backend).corporateAccounts += mutableMapOf<String, Any?>("id" to 1, "name" to "Acme GmbH", "email" to "pay@acme.example")
        // Launches SecondActivity with its own graph instead of the test graph from start.
        rule.launch()
        val graph = rule.navigator.navController
        val at = { graph.currentBackStackEntry?.destination?.route }
        settle { at() == "homeRoute" }
        // A list's rows come in a frame's layout pass, which Compose runs when the window is drawn, as a device does
        // each frame; Robolectric draws no frame by itself.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen().width, screen().height, android.graphics.Bitmap.Config.ARGB_8888))
        // Draws a frame on each settle pass until a text containing the given string shows up,
        // then returns whether it is there.
        fun shows(text: String) = settle { screen().draw(frame); ComposeTree.texts(screen()).any { it.contains(text) } }
            .let { ComposeTree.texts(screen()).any { it.contains(text) } }
        // Takes the first node whose text matches exactly and which has a click action, and
        // invokes that action.
        fun press(decor: android.view.View, text: String) = ComposeTree.nodes(decor)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        /** Opens the side menu of the sharing tab and chooses [title]; its route is [pattern]. */
        fun fromMenu(title: String, pattern: String) {
            // Returns to home without removing home itself, since the menu lives on the home
            // screen.
            if (at() != "homeRoute") graph.popBackStack("homeRoute", false)
            settle { ComposeTree.nodes(screen()).any { it.config.getOrNull(SemanticsProperties.TestTag) == "menu" } }
            // Clicks the menu button only while the menu is closed, that is while no node offers
            // Dismiss.
            if (ComposeTree.nodes(screen()).none { it.config.getOrNull(SemanticsActions.Dismiss) != null }) {
                ComposeTree.nodes(screen()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "menu" }.config[SemanticsActions.OnClick].action!!.invoke()
            }
            settle { clickable(title) }
            press(screen(), title)
            settle { at() == pattern }
            // The title is the failure message, naming which menu entry missed its route.
            assertEquals(title, pattern, at())
        }

        fromMenu("Ride history", "rideHistoryListRoute/{argumentPlaceholder}")
        assertTrue(ComposeTree.texts(screen()).toString(), shows("Scooter 101"))
        // The row's text ends with the vehicle name, so the row is found by suffix before pressing
        // it.
        press(screen(), ComposeTree.texts(screen()).first { it.endsWith("Scooter 101") })
        settle { at() == "rideHistoryDetailsRoute/{argumentPlaceholder}" }
        assertTrue(ComposeTree.texts(screen()).toString(), shows("Vehicle: Scooter 101"))

        fromMenu("Fleets", "selectFleetRoute/{argumentPlaceholder}")
        // Before joining, only the City fleet is listed and marked as joined.
        assertTrue(ComposeTree.texts(screen()).toString(), shows("✓ City"))
        assertFalse(ComposeTree.texts(screen()).any { it.contains("Campus") })
        press(screen(), "Join a fleet with a code")
        settle { at() == "joinFleetRoute/{argumentPlaceholder}" }
        val form = dialog().window!!.decorView
        // Types the code into the first node that accepts text.
        ComposeTree.nodes(form).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("CAMPUS2"))
        settle()
        press(form, "Join")
        settle { ComposeTree.texts(dialog().window!!.decorView).any { it.contains("Joined Campus") } }
        assertTrue(ComposeTree.texts(dialog().window!!.decorView).toString(), ComposeTree.texts(dialog().window!!.decorView).any { it.contains("Joined Campus") })
        // The backend recorded fleet id 2 as joined.
        assertTrue(rule.backend.joinedFleets.contains(2))

        fromMenu("Wallet", "walletRoute/{argumentPlaceholder}")
        assertTrue(ComposeTree.texts(screen()).toString(), shows("Add balance"))
        fromMenu("Payment methods", "paymentMethodRoute/{argumentPlaceholder}")
        // The corporate account added before launch is listed among the payment methods as well as
        // on its own screen.
        assertTrue(ComposeTree.texts(screen()).toString(), shows("Acme GmbH"))
        fromMenu("Corporate accounts", "corporateAccountsRoute/{argumentPlaceholder}")
        assertTrue(ComposeTree.texts(screen()).toString(), shows("Acme GmbH"))
        fromMenu("Subscriptions", "subscriptionsRoute/{argumentPlaceholder}")
        assertTrue(ComposeTree.texts(screen()).toString(), shows("Choose an area to see its plans."))
    }
}

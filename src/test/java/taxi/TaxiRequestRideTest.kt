package taxi

import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ride.taxi.RideViewModel
import app.ui.compose.HomeRouteScreen
import backend.ContainerBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate
import tormevan.app.features.ComposeTree
import tormevan.app.features.SecondActivity
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiClassesBody
import tormevan.rider.data.taxi.TaxiRideStatus

/** Requesting a taxi ride (taxiRequestRideRoute) in the home's taxi tab (app.payment2.TaxiTab), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class TaxiRequestRideTest {
    @get:Rule val rule = ContainerBackend()
    private val service get() = rule.component.apiService.service
    private lateinit var controller: ActivityController<SecondActivity>
    private lateinit var decor: View
    private val route = TaxiRequestRideArgs(listOf(Place("Alexanderplatz", 52.5219, 13.4132, "Alexanderplatz 1, Berlin"),
        Place("Berlin Hauptbahnhof", 52.5251, 13.3694, "Europaplatz 1, Berlin")))

    @After
    fun stop() {
        controller.pause().stop().destroy()
        ComposeTree.settle()
    }

    /** The home screen on its taxi tab, with the route where to go hands to the tab; returns the tab's RideViewModel. */
    private fun requestScreen(): RideViewModel {
        controller = Robolectric.buildActivity(SecondActivity::class.java).setup()
        ComposeTree.settle()
        lateinit var nav: NavHostController
        controller.get().setContent {
            nav = rememberNavController()
            NavHost(nav, "homeRoute") { composable("homeRoute") { HomeRouteScreen(nav, it) } }
        }
        decor = controller.get().window.decorView
        ComposeTree.settle { "Taxi" in ComposeTree.texts(decor) }
        ComposeTree.clickText(decor, "Taxi")
        ComposeTree.settle()
        val ride = ViewModelProvider(nav.getBackStackEntry("homeRoute"))[RideViewModel::class.java]
        ride._requestRideSource.trySend(route)
        ComposeTree.settle { ComposeTree.texts(decor).any { it.startsWith("Economy ") } }
        return ride
    }

    private fun request() {
        // The sheet takes a shown way to pay as enabling the request a frame later.
        ComposeTree.settle()
        // The sheet's button (the tab's bar's come after it).
        val button = ComposeTree.nodes(decor).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theRouteAskedForShowsTheServicesPricesAndRequestsTheChosenClass() {
        rule.backend.wallet["balance"] = 50.0
        val ride = requestScreen()
        val offer = ride.taxiClasses.value!!
        assertTrue(ComposeTree.texts(decor).containsAll(offer.classes.map { "${it.name} ${it.price}" } + "Europaplatz 1, Berlin"))
        // The cheapest class that can be had is chosen, and paid from the wallet.
        assertEquals(1, offer.defaultClassId)
        // With no schedule chosen, the button orders now.
        assertTrue(ComposeTree.texts(decor).toString(), "Order" in ComposeTree.texts(decor))
        ComposeTree.settle { "Wallet" in ComposeTree.texts(decor).joinToString() }
        request()
        ComposeTree.settle { ride.rideId != null }

        val booked = runBlocking { service.fetchRide(ride.rideId, false).ride!! }
        assertEquals(listOf(TaxiRideStatus.RideRequested, 1, offer.classes[0].price), listOf(booked.status, booked.taxiClassId, booked.price))
        // The tab follows the ride, back on its map.
        ComposeTree.settle { ComposeTree.texts(decor).none { it.startsWith("Economy ") } }
        assertTrue(ComposeTree.texts(decor).none { it.startsWith("Economy ") })
    }

    @Test
    fun aRequestThePaymentRefusesAsksForAWayToPayAndOtherRefusalsReachTheTab() {
        val ride = requestScreen()
        ComposeTree.settle { "Wallet" in ComposeTree.texts(decor).joinToString() }
        // The wallet is empty.
        request()
        assertTrue(rule.nextRoute().startsWith("paymentMethodRoute/"))
        // A ride already running: the tab shows why.
        rule.backend.wallet["balance"] = 50.0
        runBlocking { service.requestRide(service.fetchClasses(TaxiClassesBody(route.places, null, null, null)).classes[0].token, null, null, null, null) }
        request()
        rule.await("the refusal") { ride.rideErrorState.value }
        val refusal = runBlocking { withTimeout(5000) { ride.events.first() } }
        assertTrue(refusal.toString(), refusal.toString().contains("409"))
        assertEquals(null, ride.rideId)
    }

    /** Clicks the node showing [text] through its click action. */
    private fun tap(text: String) {
        ComposeTree.nodes(decor).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ComposeTree.settle()
    }

    @Test
    fun theCommentWrittenOnItsScreenGoesWithTheRequest() {
        rule.backend.wallet["balance"] = 50.0
        val ride = requestScreen()
        ComposeTree.settle { "Wallet" in ComposeTree.texts(decor).joinToString() }
        tap("Add a comment for the driver")
        ComposeTree.settle { "Save" in ComposeTree.texts(decor) }
        val field = ComposeTree.nodes(decor).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Gate 3, please"))
        // A second line is refused whole.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Gate 3,\nplease"))
        ComposeTree.settle()
        tap("Save")
        ComposeTree.settle { "Gate 3, please" in ComposeTree.texts(decor) }
        // Its screen opens again from the request it came back to.
        tap("Gate 3, please")
        ComposeTree.settle { "Save" in ComposeTree.texts(decor) }
        assertTrue("the comment's screen again", "Save" in ComposeTree.texts(decor))
        tap("Save")
        ComposeTree.settle { "Gate 3, please" in ComposeTree.texts(decor) }
        request()
        ComposeTree.settle { ride.rideId != null }
        assertEquals("Gate 3, please", runBlocking { service.fetchRide(ride.rideId, false).ride!!.comment })
    }

    @Test
    fun aRideScheduledOnTheCalendarIsBooked() {
        rule.backend.wallet["balance"] = 50.0
        requestScreen()
        ComposeTree.settle { "Wallet" in ComposeTree.texts(decor).joinToString() }
        // The schedule shortcut at the order button's end.
        val nodes = ComposeTree.nodes(decor)
        val button = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        nodes.drop(button + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeTree.settle { "Now" in ComposeTree.texts(decor) }
        val tomorrow = LocalDate.now().plusDays(1).toString()
        tap(tomorrow)
        ComposeTree.settle { "00:00" in ComposeTree.texts(decor) }
        tap("00:00")
        tap("Done")
        ComposeTree.settle { "$tomorrow, 00:00" in ComposeTree.texts(decor) }
        request()
        val booked = rule.await("the booking") { runBlocking { service.fetchScheduledRides() }.rides.firstOrNull() }
        assertEquals(listOf(tomorrow, "00:00"), listOf(booked.date, booked.time))
    }
}

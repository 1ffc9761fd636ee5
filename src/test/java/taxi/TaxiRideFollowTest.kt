package taxi

import android.Manifest
import android.location.Location
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import backend.ContainerBackend
import backend.taxi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import tormevan.rider.data.taxi.TaxiRideStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PreferenceStorage
import tormevan.app.features.ComposeTree

/**
 * A taxi ride in SecondActivity's graph, by the screens' own steps: ordered now in the home's taxi tab, the
 * search for a driver, the driver on the way, arrived and driving (the operator advances the ride), the
 * driver's info, the rating at the end; a second ride cancelled from the search.
 */
@RunWith(RobolectricTestRunner::class)
class TaxiRideFollowTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val nav: NavController get() = rule.navigator.navController
    private val decor: View get() = rule.activity.window.decorView
    private val service get() = rule.component.apiService.service
    private fun route() = nav.currentBackStackEntry?.destination?.route
    private fun texts() = ComposeTree.texts(decor)
    private fun shows(text: String) = texts().any { text in it }

    private fun waitFor(text: String) {
        ComposeTree.settle { shows(text) }
        assertTrue("$text not in ${texts()} on ${route()}", shows(text))
    }

    /** Clicks the button showing [text] through its click action. */
    private fun tap(text: String, view: View = decor) {
        ComposeTree.nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ComposeTree.settle()
    }

    /** From the taxi tab's map: where to go (Alexanderplatz to Berlin Hauptbahnhof), then the order button; returns the ride. */
    private fun orderNow(): Int {
        val nodes = ComposeTree.nodes(decor)
        val menu = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.TestTag) == "menu" }
        // The address button, after the menu in the tab's bar.
        nodes.drop(menu + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeTree.settle { route() == "taxiWhereToGoRoute/{argumentPlaceholder}" }
        fun fields() = ComposeTree.nodes(decor).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        ComposeTree.settle { fields().firstOrNull()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "Alexanderplatz" }
        fields()[1].config[SemanticsActions.SetText].action!!(AnnotatedString("bahnhof"))
        ComposeTree.settle { "Berlin Hauptbahnhof" in texts() }
        ComposeTree.clickText(decor, "Berlin Hauptbahnhof")
        waitFor("Economy ")
        waitFor("Wallet")
        // The sheet takes the shown way to pay as enabling the request a frame later.
        ComposeTree.settle()
        // The sheet's button (the tab's bar's come after it).
        ComposeTree.nodes(decor).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return rule.await("the ride requested") { runBlocking { service.fetchRide(null, false).ride?.id } }
    }

    @Test
    fun aRideOrderedNowIsFollowedToItsRatingAndASecondIsCancelledFromTheSearch() {
        rule.backend.wallet["balance"] = 50.0
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        rule.component.locationObserver.coroutineScope = Dispatchers.Unconfined
        rule.component.locationObserver.publishLocation(Location("test").also { it.latitude = 52.5220; it.longitude = 13.4130 }, false)
        (rule.component.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
        rule.launch()
        ComposeTree.settle { route() == "homeRoute" && "Taxi" in texts() }
        ComposeTree.clickText(decor, "Taxi")
        ComposeTree.settle()

        val ride = orderNow()
        waitFor("Looking for the nearest driver")
        rule.backend.taxi().advance(ride)
        // The nearest free Economy taxi.
        waitFor("Prius · B-TX 101")
        assertTrue(shows("Your driver is on the way"))
        tap("Driver info")
        waitFor("City Taxi")
        assertEquals("norriRiaInfoRoute/{argumentPlaceholder}", route())
        tap("Back")
        waitFor("Prius · B-TX 101")
        rule.backend.taxi().advance(ride)
        waitFor("Your driver has arrived")
        rule.backend.taxi().advance(ride)
        waitFor("On the way to Berlin Hauptbahnhof")
        rule.backend.taxi().advance(ride)
        ComposeTree.settle { route() == "rateRideRoute/{argumentPlaceholder}" }
        assertEquals("rateRideRoute/{argumentPlaceholder}", route())
        // The wallet is charged the ride's price.
        val price = runBlocking { service.fetchRide(ride, false).ride!!.price!! }.removeSuffix(" EUR").toDouble()
        assertEquals(50 - price, (rule.backend.wallet["balance"] as Number).toDouble(), 0.001)
        waitFor("☆")
        repeat(5) { ComposeTree.clickText(decor, "☆") }
        ComposeTree.clickText(decor, "Send rating")
        ComposeTree.settle { route() == "homeRoute" && "Taxi" in texts() }
        ComposeTree.clickText(decor, "Taxi")
        ComposeTree.settle()

        val second = orderNow()
        waitFor("Looking for the nearest driver")
        tap("Cancel ride")
        ComposeTree.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap("Cancel ride", ShadowDialog.getLatestDialog().window!!.decorView)
        ComposeTree.settle { !shows("Looking for the nearest driver") }
        assertEquals(TaxiRideStatus.RideCancelled, runBlocking { service.fetchRide(second, false).ride!!.status })
        // The tab is back at its map.
        assertTrue(texts().toString(), !shows("Cancel ride") && !shows("Looking for the nearest driver"))
    }
}

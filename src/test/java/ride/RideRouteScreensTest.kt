/*
 * Drives the ride screens through a navigation host that the rule builds against a replaced
 * backend. Each test navigates to a route through the app's navigation controller and waits for
 * Compose to settle. It then taps visible texts and checks the current back-stack route together
 * with what the backend recorded. Before every test the host is rebuilt with a plain home
 * destination, where finished screens land, plus the ride, reaction-test, damage, photo, rating
 * and store-review routes.
 */
package ride

import androidx.compose.material3.Text
import androidx.navigation.compose.composable
import app.damage.PhotoScreenStyles
import app.damage.ReportDamageViewModel
import app.home.RouteBuilder
import app.nav.args.RouteArgs
import app.rating.RateRideGooglePlayDialog
import app.ui.compose.RateRideRouteScreen
import app.ui.compose.ReactionTestRouteScreen
import app.ui.compose.ReportDamageRouteScreen
import app.ui.compose.StartRideRouteScreen
import backend.ContainerBackend
import backend.rides
import java.io.File
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tormevan.app.features.ComposeTree
import kotlinx.coroutines.runBlocking
import tormevan.app.ui.screens.rateride.RateRideArgs
import tormevan.app.ui.screens.reactiontest.ReactionTest
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import tormevan.app.ui.screens.startride.StartRideArgs

/** The ride area's route screen entries in SecondActivity's navigation host, their ViewModels from its factory, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RideRouteScreensTest {
    /**
     * The rule owns the activity, navigator, backend and container for each test; the getters
     * below read from it on every access instead of caching values.
     */
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val activity get() = rule.activity
    private val nav get() = rule.nav
    private val backend get() = rule.backend
    private val component get() = rule.component
    private val decor get() = activity.window.decorView

    @Before
    fun start() {
        // Routes are registered with the same patterns the screens navigate to, so the route
        // checks can compare patterns directly.
        rule.host {
            composable("homeRoute") { Text("home") }
            composable("startRideRoute/{argumentPlaceholder}") { StartRideRouteScreen(nav, it) }
            composable("reactionTestRoute/{argumentPlaceholder}") { ReactionTestRouteScreen(nav, it) }
            composable("reportDamageRoute/{argumentPlaceholder}") { ReportDamageRouteScreen(nav, it) }
            composable("rateRideRoute/{argumentPlaceholder}") { RateRideRouteScreen(nav, it) }
            // The store-review route is registered as a dialog, so it opens in its own window
            // rather than in the activity's decor.
            RouteBuilder.dialog(this, "rateRideGooglePlayRoute", RateRideGooglePlayDialog.INSTANCE)
            RouteBuilder.composable(this, "reportDamagePhotoRoute/{argumentPlaceholder}", null, null, null, null, null, PhotoScreenStyles.STYLE, 254)
        }
    }

    /**
     * Gives the destination's pattern, not the filled-in route, and null while the back stack is
     * empty.
     */
    private fun route() = nav.currentBackStackEntry?.destination?.route

    /**
     * RouteArgs.route fills the pattern from args, and the command goes through the app's
     * navigation controller as a screen's would. Settling until the top entry matches means a test
     * starts only once the screen is on the back stack.
     */
    private fun open(pattern: String, args: Any) {
        component.navigationController.navigate(NavigationCommand.ToRoute(RouteArgs.route(pattern, args)))
        ComposeTree.settle { route() == pattern }
    }

    /**
     * Needs an exact text match, so messages with variable endings are checked with startsWith
     * instead.
     */
    private fun shows(text: String) = text in ComposeTree.texts(decor)

    /**
     * The vehicle name follows the id, so scooter(1) is shown as "Scooter 101", as the first test
     * asserts.
     */
    private fun scooter(id: Int) = StartRideArgs("SHARING", id, 1, "Scooter 10$id", "MAP", emptyList(), null)

    @Test
    fun startRideUnlocksTheVehicleAndGoesBackHome() {
        // With a balance the unlock goes through; the refusal test leaves it unset and gets HTTP
        // 402.
        backend.wallet["balance"] = 10.0
        open("startRideRoute/{argumentPlaceholder}", scooter(1))
        ComposeTree.settle { shows("Unlock") }
        assertTrue(shows("Scooter 101"))
        ComposeTree.clickText(decor, "Unlock")
        ComposeTree.settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
        // The backend's open ride must carry the vehicle id passed in the screen's arguments, here
        // 1.
        assertEquals(1, ((backend.ride!!["vehicle"] as Map<*, *>)["id"] as Number).toInt())
    }

    @Test
    fun anUnlockTheBackendRefusesStaysWithTheRefusal() {
        open("startRideRoute/{argumentPlaceholder}", scooter(1))
        ComposeTree.settle { shows("Unlock") }
        ComposeTree.clickText(decor, "Unlock")
        ComposeTree.settle { ComposeTree.texts(decor).any { it.startsWith("Not unlocked") } }
        // The list of shown texts doubles as the failure message, so a mismatch shows what the
        // screen had instead.
        assertTrue(ComposeTree.texts(decor).toString(), ComposeTree.texts(decor).any { it.startsWith("Not unlocked: HTTP 402") })
        assertEquals("startRideRoute/{argumentPlaceholder}", route())
        // A refused unlock must leave no ride open on the backend.
        assertNull(backend.ride)
    }

    @Test
    fun aTapBeforeTheSignalCountsForNothingAndAPassOpensTheStart() {
        // The passed test sends the rider on to the start screen of scooter(2), which travels
        // inside the reaction-test arguments.
        open("reactionTestRoute/{argumentPlaceholder}", ReactionTestArgs(ReactionTest(1, 700, null), scooter(2)))
        ComposeTree.settle { shows("Wait for green, then tap") }
        ComposeTree.clickText(decor, "Wait for green, then tap")
        // This is checked straight after the tap, with no settle, so the warning must appear
        // synchronously.
        assertTrue(shows("Too early. Wait for green."))
        ComposeTree.settle { shows("Tap now!") }
        ComposeTree.settle()
        ComposeTree.clickText(decor, "Tap now!")
        ComposeTree.settle { route() == "startRideRoute/{argumentPlaceholder}" }
        assertEquals("startRideRoute/{argumentPlaceholder}", route())
        // Only the pass is recorded; the early tap must not appear as a failed attempt.
        assertEquals(listOf(1), backend.rides().passedTests)
        assertTrue(backend.rides().failedAttempts.isEmpty())
    }

    @Test
    fun aDamageReportIsSentWithItsIssueAndThePhotoTheScreenAboveLeft() {
        open("reportDamageRoute/{argumentPlaceholder}", ReportDamageArgs(1, 7))
        ComposeTree.settle { shows("Flat tyre") }
        ComposeTree.clickText(decor, "Flat tyre")
        // The screen's texts are the backend's localization table's.
        ComposeTree.settle { shows("Add photo") }
        ComposeTree.clickText(decor, "Add photo")
        ComposeTree.settle { route() == "reportDamagePhotoRoute/{argumentPlaceholder}" }
        assertEquals("reportDamagePhotoRoute/{argumentPlaceholder}", route())
        // A file is written so its path can be handed back as the photo screen's result.
        val photo = File.createTempFile("tyre", ".jpg").also { it.writeBytes(byteArrayOf(-1, -40, -1, 9)) }
        // The result is set on the report route's entry under the key its ViewModel reads, then
        // navigateUp pops the photo route, as the photo screen does when it returns.
        component.navigationController.setResult(photo.canonicalPath, ReportDamageViewModel.PHOTO_RESULT, "reportDamageRoute/{argumentPlaceholder}")
        component.navigationController.navigateUp()
        ComposeTree.settle { route() == "reportDamageRoute/{argumentPlaceholder}" }
        // The photo fills the first of the three slots.
        ComposeTree.settle { ComposeTree.texts(decor).count { it.startsWith("Add photo") } == 2 }
        assertEquals(ComposeTree.texts(decor).toString(), 2, ComposeTree.texts(decor).count { it.startsWith("Add photo") })
        ComposeTree.clickText(decor, "Confirm")
        ComposeTree.settle { backend.issueReports.isNotEmpty() && route() == "homeRoute" }
        val report = backend.issueReports.singleOrNull() ?: error("no report; route ${route()}, ${ComposeTree.texts(decor)}")
        // vehicleId and rideId come from ReportDamageArgs(1, 7), and the tapped "Flat tyre"
        // arrives as issue id 2.
        assertEquals(listOf(1, listOf(2), 7), listOf(report["vehicleId"], report["issueIds"], (report["rideId"] as Number).toInt()))
        // The one picked photo must have been uploaded and referenced by a single id.
        assertEquals(1, (report["photoIds"] as List<*>).size)
        assertEquals("homeRoute", route())
    }

    @Test
    fun aRatingOfFourStarsIsSentAndTheRouteCloses() {
        backend.wallet["balance"] = 10.0
        val rides = component.rideApiProvider.get() as RideApi
        // Starting and ending a ride through the app's own API leaves an entry in the backend
        // history that the screen can rate. runBlocking is needed because the calls suspend.
        val ride = runBlocking { rides.startRide(1, null, null).ride!!.id.also { rides.endRide(52.5205, 13.4095, emptyList()) } }
        open("rateRideRoute/{argumentPlaceholder}", RateRideArgs("How was it?", null, ride, "SHARING"))
        ComposeTree.settle { shows("How was it?") }
        // Each tap on the first empty star adds one.
        repeat(4) { ComposeTree.clickText(decor, "☆") }
        // Four taps leave exactly one empty star, so the row holds five stars.
        assertEquals(1, ComposeTree.texts(decor).count { it == "☆" })
        ComposeTree.clickText(decor, "Send rating")
        ComposeTree.settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
        // The backend history entry with this ride's id must now hold rating 4.
        assertEquals(4, backend.history.single { (it["id"] as Number).toInt() == ride }["rating"])
    }

    @Test
    fun aRatingTheBackendRefusesStaysWithTheRefusal() {
        // Ride 99 is not in the history, so the backend answers 404; with a null title the screen
        // shows its default question.
        open("rateRideRoute/{argumentPlaceholder}", RateRideArgs(null, null, 99, "SHARING"))
        ComposeTree.settle { shows("How was your ride?") }
        ComposeTree.clickText(decor, "☆")
        ComposeTree.clickText(decor, "Send rating")
        ComposeTree.settle { ComposeTree.texts(decor).any { it.startsWith("HTTP 404") } }
        assertEquals("rateRideRoute/{argumentPlaceholder}", route())
        assertTrue(ComposeTree.texts(decor).toString(), ComposeTree.texts(decor).any { it.startsWith("HTTP 404") })
    }

    @Test
    fun theStoreReviewDialogClosesOnceThePlayStoreAnswers() {
        component.navigationController.navigate(NavigationCommand.ToRoute("rateRideGooglePlayRoute"))
        ComposeTree.settle { route() == "rateRideGooglePlayRoute" && ShadowDialog.getLatestDialog() != null }
        // The dialog's texts are read from the dialog window's decor, because they are not under
        // the activity's decor.
        ComposeTree.settle { ComposeTree.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Rate us on Google Play.") }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ComposeTree.texts(dialog).toString(), ComposeTree.texts(dialog).contains("Rate us on Google Play."))
        // Without the store on the device Play's review flow fails, which closes the dialog as Later does.
        ComposeTree.clickText(dialog, "Rate")
        ComposeTree.settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
    }
}

/*
 * Before each test, registers a stub home and the pricing, zone info and cancel-reservation
 * destinations on the rule's navigation host. Each test opens one route through the component's
 * navigationController and reads the texts of the latest dialog window. open waits until the
 * current back stack route equals the pattern, then settles once more. The pricing and cancel
 * tests also check that their action returns to homeRoute. The cancel test first reserves through
 * AddressService so the backend has a reservation to end.
 */
package app.sharing

import android.app.Dialog
import android.os.SystemClock
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavBackStackEntry
import app.home.RouteBuilder
import app.nav.args.RouteArgs
import app.ride.routes.RouteDestinations
import backend.ContainerBackend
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
import tormevan.app.features.RiderApplication
import tormevan.app.ui.screens.reservationcancel.CancelReservationArgs
import tormevan.app.ui.screens.vehiclepricing.VehiclePricingArgs
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs

/**
 * The sharing routes' content as NavRouteHandler registers it (pricing sheet, zone info, cancel
 * reservation), in SecondActivity's navigation host, their ViewModels from the activity's component,
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharingRoutesTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val activity get() = rule.activity
    private val nav get() = rule.nav

    @Before
    fun start() {
        // Home is registered alongside the three routes as a plain text composable, giving closed
        // sheets and dialogs a route to land on.
        rule.host {
            RouteBuilder.composable(this, "homeRoute", null, null, null, null, null, HOME, 254)
            RouteDestinations.register(this, "vehiclePricingRoute/{argumentPlaceholder}", app.pricing.DIALOG)
            RouteDestinations.register(this, "zoneInfoRoute/{argumentPlaceholder}", app.zone.INSTANCE)
            RouteBuilder.dialog(this, "cancelReservationRoute/{argumentPlaceholder}", app.reservation.INSTANCE)
        }
    }

    private fun settle(until: () -> Boolean = { true }) = ComposeTree.settle(until)

    private fun route() = nav.currentBackStackEntry?.destination?.route

    /**
     * Texts come from the most recent dialog's window, not the activity's, because each route
     * under test is read there.
     */
    private fun texts(): List<String> = ComposeTree.texts(dialog().window!!.decorView)

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun open(pattern: String, args: Any) {
        (activity.application as RiderApplication).component.navigationController.navigate(NavigationCommand.ToRoute(RouteArgs.route(pattern, args)))
        // Two settles: the first waits for navigation to reach the pattern, and the second lets
        // the new destination compose before its texts are read.
        settle { route() == pattern }
        settle()
    }

    @Test
    fun thePricingSheetShowsTheVehiclesPriceGroupsAndClosesWithItsButton() {
        open("vehiclePricingRoute/{argumentPlaceholder}", VehiclePricingArgs(3, 3, null, null, null, null, false, 0, 1))
        settle { texts().contains("Rides may end in Mitte.") }
        // Vehicle 3 is shown as Bike 201 with the backend's price groups. The texts list serves as
        // the failure message.
        assertTrue(texts().toString(), texts().containsAll(listOf("Bike 201", "Unlock", "0.50 EUR", "Riding", "0.15 EUR / min", "1 h", "9.00 EUR")))
        // The sheet's close button, by its click action (the sheet lies at the window's bottom edge).
        ComposeTree.nodes(dialog().window!!.decorView).first { n ->
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == "Close" } == true
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
    }

    @Test
    fun zoneInfoShowsTheZonesOpeningPeriods() {
        // Opening periods are seconds from the start of the week: 6 * 3600 = 21600 to 22 * 3600 =
        // 79200 shows as Mon 06:00 – Mon 22:00. Adding 86400 shifts both ends by one day, to
        // Tuesday.
        open("zoneInfoRoute/{argumentPlaceholder}",
            ZoneInfoArgs("1", "parkZones", "Europe/Berlin", "Mitte", listOf(listOf(6 * 3600, 22 * 3600), listOf(86400 + 6 * 3600, 86400 + 22 * 3600))))
        assertTrue(texts().toString(), texts().containsAll(listOf("Mitte", "Mon 06:00 – Mon 22:00", "Tue 06:00 – Tue 22:00")))
    }

    @Test
    fun confirmingTheCancelDialogEndsTheReservation() {
        val vehicles = app.di2.DependencyFactory((activity.application as RiderApplication).component, 2, 0).get() as vehicle.AddressService
        kotlinx.coroutines.runBlocking { vehicles.reserve(1) }
        // The end time is 600_000 ms past elapsedRealtime. By the time the dialog renders a little
        // time has passed, so the countdown text starts with 9:.
        open("cancelReservationRoute/{argumentPlaceholder}", CancelReservationArgs(SystemClock.elapsedRealtime() + 600_000))
        assertTrue(texts().toString(), texts().any { it.startsWith("The vehicle is held for you for 9:") })
        ComposeTree.clickText(dialog().window!!.decorView, "Cancel reservation")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
        // Confirming must also clear the backend's reservation, not only close the dialog.
        assertNull(rule.backend.reservation)
    }

    private companion object {
        /**
         * Content for the home destination; the tests check only its route, never this text.
         */
        val HOME: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Text("home") }
    }
}

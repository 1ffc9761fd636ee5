package rental

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.home.RouteBuilder
import app.map.rental.RentViewModel
import app.map.rental.RentalDates
import app.nav.args.RouteArgs
import app.ui.booking.RentalHomeContentHolder
import backend.RiderBackend
import kotlinx.coroutines.runBlocking
import navigation.AppNavigator
import navigation.NavigationCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import rest.RestClientBuilder
import tormevan.app.features.ComposeTree
import tormevan.app.features.RiderApplication
import tormevan.app.features.RiderNavHost
import tormevan.app.features.SecondActivity
import tormevan.app.ui.screens.rentalcalendar.CalendarDialogArgs
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs
import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import java.time.Duration
import java.time.LocalDate

/**
 * The rental routes' content as NavRouteHandler registers it (the calendar, the cancel dialog), in
 * SecondActivity's navigation host, their ViewModels from the activity's component, against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RentalRoutesScreenTest {
    private val backend = RiderBackend()
    private lateinit var activity: SecondActivity
    private lateinit var nav: NavHostController
    private val component get() = (activity.application as RiderApplication).component

    @Before
    fun start() {
        backend.start(0)
        System.setProperty(RestClientBuilder.BACKEND_SETTING, backend.url())
        activity = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        nav = ComposeTree.navController(activity)
        activity.setContent {
            RiderNavHost(component.navigationController, "homeRoute", nav, component.appNavigatorProvider.get() as AppNavigator) {
                RouteBuilder.composable(this, "homeRoute", null, null, null, null, null, HOME, 254)
                RouteBuilder.composable(this, "calendarRoute/{argumentPlaceholder}", null, null, null, null, null,
                    RentalHomeContentHolder.rentalHomeContent, 254)
                RouteBuilder.dialog(this, "cancelBookingRoute/{argumentPlaceholder}", app.rental.cancel.INSTANCE)
            }
        }
        settle()
    }

    @After
    fun stop() {
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        backend.stop()
    }

    private fun settle(until: () -> Boolean = { true }) = ComposeTree.settle(until)

    private fun route() = nav.currentBackStackEntry?.destination?.route

    private fun open(pattern: String, args: Any) {
        component.navigationController.navigate(NavigationCommand.ToRoute(RouteArgs.route(pattern, args)))
        settle { route() == pattern }
        settle()
    }

    @Test
    fun aPeriodConfirmedInTheCalendarBecomesTheRentalHomesPeriod() {
        val day = LocalDate.now().plusDays(3)
        open("calendarRoute/{argumentPlaceholder}", CalendarDialogArgs(day.atTime(10, 0).toString(), day.plusDays(2).atTime(10, 0).toString(), 30, null))
        ComposeTree.clickText(activity.window.decorView, "Confirm")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
        val home = nav.getBackStackEntry("homeRoute")
        val vm = ViewModelProvider(home, HiltViewModelFactory(activity, home))[RentViewModel::class.java]
        assertEquals(RentalDates(day.atTime(10, 0).toString() + ":00", day.plusDays(2).atTime(10, 0).toString() + ":00"), vm.rentalDates.value)
    }

    @Test
    fun theCancelDialogCancelsItsBooking() {
        val day = LocalDate.now().plusDays(4)
        val booked = runBlocking {
            component.rentalRepository.api.bookVehicle(BookVehicleBody(1, day.atTime(10, 0).toString(), day.plusDays(1).atTime(10, 0).toString(), 10, 11)).booking
        }
        open("cancelBookingRoute/{argumentPlaceholder}", CancelBookingArgs(booked.id))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ComposeTree.texts(dialog).toString(), ComposeTree.texts(dialog).contains("The car is freed for others. Cancel this booking?"))
        ComposeTree.clickText(dialog, "Yes, cancel it")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
        assertTrue(runBlocking { component.rentalRepository.upcomingBookings() as UpcomingBookingsResponseSuccess }.bookings.isEmpty())
    }

    private companion object {
        val HOME: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Text("home") }
    }
}

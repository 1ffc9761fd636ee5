package rental

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.home.RouteBuilder
import app.rentalscreens.RentSelectLocationComposables
import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationArgs
import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge
import tormevan.rider.database.RiderAppDatabase
import tormevan.rider.database.zone.ZoneEntity
import app.rent.flow.fetchAvailableCarsRequest
import app.ui.compose.CarListRouteScreen
import app.ui.compose.UpcomingBookingsRouteScreen
import com.google.android.gms.internal.measurement.a as closestAvailability
import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import app.map.rental.RentViewModel
import app.map.rental.RentalDates
import app.nav.args.RouteArgs
import app.ui.booking.RentalHomeContentHolder
import backend.ContainerBackend
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tormevan.app.features.ComposeTree
import tormevan.app.ui.screens.rentalcalendar.CalendarDialogArgs
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs
import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import java.time.LocalDate

/**
 * The rental routes' content as NavRouteHandler registers it (the calendar, the cancel dialog, the place sheet), in
 * SecondActivity's navigation host, their ViewModels from the activity's component, against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RentalRoutesScreenTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val activity get() = rule.activity
    private val nav get() = rule.nav
    private val component get() = rule.component

    @Before
    fun start() {
        rule.host {
            RouteBuilder.composable(this, "homeRoute", null, null, null, null, null, HOME, 254)
            RouteBuilder.composable(this, "calendarRoute/{argumentPlaceholder}", null, null, null, null, null,
                RentalHomeContentHolder.rentalHomeContent, 254)
            RouteBuilder.dialog(this, "cancelBookingRoute/{argumentPlaceholder}", app.rental.cancel.INSTANCE)
            RouteBuilder.composable(this, "rentSelectLocationRoute/{argumentPlaceholder}", null, null, null, null, null,
                RentSelectLocationComposables.content, 182)
            RouteBuilder.composable(this, "carListRoute/{argumentPlaceholder}", null, null, null, null, null,
                screen { entry -> CarListRouteScreen(nav, entry) }, 254)
            RouteBuilder.composable(this, "rentalUpcomingBookingsRoute", null, null, null, null, null,
                screen { entry -> UpcomingBookingsRouteScreen(nav, entry) }, 254)
            // As NavRouteHandler's handler 0 leaves it on ClosestAvailabilityAction.
            RouteBuilder.composable(this, "rentalClosestAvailabilityRoute/{argumentPlaceholder}", null, null, null, null, null,
                screen { closestAvailability({ nav.popBackStack("rentalClosestAvailabilityRoute/{argumentPlaceholder}", true) }, null) }, 254)
        }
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

    private fun texts() = ComposeTree.texts(activity.window.decorView)

    /** A rental place under the row id that the places' download gives it. */
    private fun place(id: Int, name: String, returns: List<Int>) =
        ZoneEntity("ParkZone-$id", id, "ParkZone", Area(), 0, badge = ZoneBadge(id, name), controlFlow = "RENTAL", returnZoneIds = returns)

    @Test
    fun thePlaceSheetFindsAPickupByNameAndOffersOnlyItsReturnPlaces() {
        val dao = (component.databaseProvider.get() as RiderAppDatabase).zoneDao()
        // The rental home fetches the backend's places when it starts; these replace them.
        val running = homeViewModel().viewModelScope.coroutineContext[Job]!!.children
        rule.await("the fetched places") { runBlocking(Dispatchers.IO) { dao.zones("RENTAL") }.takeIf { it.size == 2 } }
        runBlocking { dao.save(listOf(place(10, "Airport", listOf(10, 11)), place(11, "Main Station", listOf(11)))) }
        val before = running.count()
        open("rentSelectLocationRoute/{argumentPlaceholder}", RentSelectLocationArgs(true))
        settle { texts().contains("Main Station") }
        // A place that comes while the sheet is open shows too.
        runBlocking { dao.save(listOf(place(12, "Old Town", listOf(12)))) }
        settle { texts().contains("Old Town") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Pickup place", "All places", "Airport", "Main Station", "Old Town")))
        ComposeTree.nodes(activity.window.decorView).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("station"))
        settle { !texts().contains("Airport") }
        assertTrue(texts().toString(), texts().contains("Main Station") && !texts().contains("Old Town") && !texts().contains("All places"))
        ComposeTree.clickText(activity.window.decorView, "Main Station")
        settle { route() == "homeRoute" }
        // The sheet read the places while it was shown only.
        assertEquals(before, running.count())
        // The pickup allows one return place, which is taken with it.
        val vm = homeViewModel()
        assertEquals(listOf(11, 11), listOf(vm.startZoneId.value, vm.returnZoneId.value))

        vm.selectReturnZone(10, true)
        open("rentSelectLocationRoute/{argumentPlaceholder}", RentSelectLocationArgs(false))
        settle { texts().contains("Main Station") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Return place", "Airport", "Main Station")) && !texts().contains("Old Town"))
        ComposeTree.clickText(activity.window.decorView, "Airport")
        settle { route() == "homeRoute" }
        assertEquals(listOf(10, 10), listOf(vm.startZoneId.value, vm.returnZoneId.value))
    }

    private fun homeViewModel(): RentViewModel {
        val home = nav.getBackStackEntry("homeRoute")
        return ViewModelProvider(home, HiltViewModelFactory(activity, home))[RentViewModel::class.java]
    }

    private fun book(modelId: Int, day: LocalDate) = runBlocking {
        component.rentalRepository.api.bookVehicle(BookVehicleBody(modelId, day.atTime(10, 0).toString(), day.plusDays(1).atTime(10, 0).toString(), 10, 11)).booking
    }

    @Test
    fun theCarListShowsTheCarsOfItsSearchWithTheirPriceAndCloses() {
        val start = LocalDate.now().plusDays(3).atTime(10, 0).toString()
        val end = LocalDate.now().plusDays(5).atTime(9, 0).toString()
        val cars = runBlocking { fetchAvailableCarsRequest(component.rentalRepository, 5, null, start, end, 1) }
        open("carListRoute/{argumentPlaceholder}", CarListArgs(cars, 5, null, start, end, emptyList()))
        assertTrue(texts().toString(), texts().containsAll(listOf("Family Van", "7 seats", "158.00 EUR")))
        ComposeTree.clickText(activity.window.decorView, "Close")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
    }

    @Test
    fun theUpcomingBookingsAreListedCancelledFromTheListAndAChosenOneGoesToTheHome() {
        val day = LocalDate.now().plusDays(4)
        val first = book(1, day)
        book(2, day.plusDays(2))
        component.navigationController.navigate(NavigationCommand.ToRoute("rentalUpcomingBookingsRoute"))
        settle { texts().any { it.startsWith("Family Van") } }
        // Each row reads as one: the car, the period and the price.
        val from = day.atTime(10, 0).toString().replace('T', ' ')
        assertTrue(texts().toString(), texts().contains("City Hatchback $from to ${day.plusDays(1).atTime(10, 0).toString().replace('T', ' ')} 39.00 EUR"))
        assertTrue(texts().toString(), texts().any { it.startsWith("Family Van") && it.endsWith("79.00 EUR") })
        // The earliest booking's cancel button comes first.
        ComposeTree.clickText(activity.window.decorView, "Cancel booking")
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ComposeTree.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Yes, cancel it")
        settle { route() == "rentalUpcomingBookingsRoute" }
        val left = runBlocking { component.rentalRepository.upcomingBookings() as UpcomingBookingsResponseSuccess }.bookings
        assertEquals(listOf("Family Van"), left.map { it.model?.name })
        assertTrue(first.id !in left.map { it.id })

        val vm = homeViewModel()
        vm.isLoading.value = true
        ComposeTree.clickText(activity.window.decorView, "Family Van")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
        assertEquals(false, vm.isLoading.value)
    }

    @Test
    fun theClosestFreePeriodOfATakenModelBecomesTheHomesPeriod() {
        val day = LocalDate.now().plusDays(3)
        // The only van is taken for the asked day: the next day is the closest free one.
        book(2, day)
        open("rentalClosestAvailabilityRoute/{argumentPlaceholder}",
            RentalClosestAvailabilityArgs(2, day.atTime(10, 0).toString(), day.plusDays(1).atTime(10, 0).toString()))
        settle { texts().contains("Take this period") }
        val from = day.plusDays(1).atTime(10, 0).toString() + ":00"
        val to = day.plusDays(2).atTime(10, 0).toString() + ":00"
        assertTrue(texts().toString(), texts().containsAll(listOf("Family Van", "79.00 EUR", "${from.replace('T', ' ')} to ${to.replace('T', ' ')}")))
        ComposeTree.clickText(activity.window.decorView, "Take this period")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
        assertEquals(RentalDates(from, to), homeViewModel().rentalDates.value)
    }

    private companion object {
        fun screen(content: @Composable (NavBackStackEntry) -> Unit): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { entry -> content(entry) }

        val HOME: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Text("home") }
    }
}

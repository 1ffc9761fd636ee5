package rental

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.map.rental.RentViewModel
import app.map.rental.RentalDates
import backend.ContainerBackend
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.PreferenceStorage
import tormevan.app.features.ComposeTree
import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess

/**
 * Booking a car in the home's rental tab, in SecondActivity's own graph (NavRouteHandler's, from the
 * splash screen) with a stored session, against the backend replacement: the car's card, the pickup
 * and return places picked in the place sheet (the places the home fetched), the booking, the
 * upcoming bookings; a booking opened from them as the tab's card, and bookings cancelled from the list and the card;
 * a begun rental extended in the calendar.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RentalTabScreenTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val nav: NavController get() = rule.navigator.navController

    private fun route() = nav.currentBackStackEntry?.destination?.route

    private fun texts() = ComposeTree.texts(rule.activity.window.decorView)

    private fun reach(route: String) {
        ComposeTree.settle { route() == route }
        ComposeTree.settle()
        assertEquals(route, route())
    }

    /** Clicks the enabled node that shows [text] through its click action, which a moving sheet can't miss. */
    private fun tap(text: String) {
        ComposeTree.nodes(rule.activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick) &&
                !n.config.contains(SemanticsProperties.Disabled)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeTree.settle()
    }

    /** The home's rental tab, with a stored session. */
    private fun openTab() {
        (rule.component.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
        rule.launch()
        reach("homeRoute")
        ComposeTree.settle { texts().contains("Rental") }
        tap("Rental")
    }

    /** The van booked from [day] 10:00 to the next day's, between the airport and the station. */
    private fun book(day: LocalDate) = runBlocking {
        rule.component.rentalRepository.api.bookVehicle(BookVehicleBody(2, day.atTime(10, 0).toString(), day.plusDays(1).atTime(10, 0).toString(), 10, 11)).booking
    }

    private fun period(from: LocalDateTime, to: LocalDateTime) = "$from to $to".replace('T', ' ')

    @Test
    fun aCarTappedInTheTabIsBookedBetweenThePlacesPickedInTheSheet() {
        openTab()
        ComposeTree.settle { texts().contains("Search cars") && texts().any { it.startsWith("Family Van") } }
        val home = nav.getBackStackEntry("homeRoute")
        val vm = ViewModelProvider(home, HiltViewModelFactory(rule.activity, home))[RentViewModel::class.java]
        ComposeTree.settle { vm.rentalDates.value.startDate.isNotEmpty() }
        // A period within the rental hours (08:00 to 20:00), whatever the hour of the run.
        val day = LocalDate.now().plusDays(1)
        vm.rentalDates.value = RentalDates(day.atTime(13, 30).format(ISO_LOCAL_DATE_TIME), day.plusDays(1).atTime(13, 30).format(ISO_LOCAL_DATE_TIME))
        tap("Family Van")
        ComposeTree.settle { texts().contains("Book") }
        // The van's card: the add-ons its model offers, and the button that books it.
        assertTrue(texts().toString(), texts().containsAll(listOf("Family Van", "Child seat", "Full insurance", "Book")))

        // No place is chosen yet: Book opens the sheet of the pickup place, which lists the backend's places.
        tap("Book")
        reach("rentSelectLocationRoute/{argumentPlaceholder}")
        ComposeTree.settle { texts().contains("Main Station") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Pickup place", "Airport", "Main Station")))
        tap("Airport")
        reach("homeRoute")
        // The airport allows two return places: Book asks for the return place. The station, which only the
        // airport lists, keeps the airport as the pickup.
        ComposeTree.settle { texts().contains("Book") }
        tap("Book")
        reach("rentSelectLocationRoute/{argumentPlaceholder}")
        ComposeTree.settle { texts().contains("Main Station") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Return place", "Airport", "Main Station")))
        tap("Main Station")
        reach("homeRoute")
        ComposeTree.settle { texts().contains("Book") }
        tap("Book")
        ComposeTree.settle { vm.bookingResult.value != null }

        val booked = runBlocking { rule.component.rentalRepository.upcomingBookings() as UpcomingBookingsResponseSuccess }
        assertEquals(listOf(Triple("Family Van", 10, 11)), booked.bookings.map { Triple(it.model?.name, it.pickupZoneId, it.returnZoneId) })
        ComposeTree.settle { texts().contains("Upcoming bookings") }
        tap("Upcoming bookings")
        reach("rentalUpcomingBookingsRoute")
        ComposeTree.settle { texts().any { it.startsWith("Family Van") } }
        val from = day.atTime(13, 30).toString().replace('T', ' ')
        assertTrue(texts().toString(), texts().any { it.startsWith("Family Van $from") })
    }

    /** Yes in the cancel dialog. */
    private fun confirmCancel() {
        ComposeTree.settle { route() == "cancelBookingRoute/{argumentPlaceholder}" }
        ComposeTree.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Yes, cancel it")
        ComposeTree.settle { route() != "cancelBookingRoute/{argumentPlaceholder}" }
    }

    @Test
    fun aBookingOpenedFromTheUpcomingListShowsAsTheTabsCardUntilItIsCancelled() {
        val day = LocalDate.now().plusDays(1)
        book(day)
        val later = book(day.plusDays(2))
        openTab()
        ComposeTree.settle { texts().contains("Upcoming bookings") }
        tap("Upcoming bookings")
        reach("rentalUpcomingBookingsRoute")
        ComposeTree.settle { texts().count { it.startsWith("Family Van ") } == 2 }
        // The later booking cancelled in the list: the list, read again, no longer lists it.
        ComposeTree.nodes(rule.activity.window.decorView).last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Cancel booking" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        confirmCancel()
        assertEquals("CANCELLED", runBlocking { rule.component.rentalRepository.api.fetchCurrentRide(rule.component.rentalRepository.fleetId, later.id) }.rental!!.status)
        ComposeTree.settle { texts().count { it.startsWith("Family Van ") } == 1 }
        assertTrue(texts().toString(), texts().single { it.startsWith("Family Van ") }.startsWith("Family Van ${period(day.atTime(10, 0), day.plusDays(1).atTime(10, 0))}"))
        tap("Family Van")
        reach("homeRoute")
        ComposeTree.settle { texts().contains("Cancel booking") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Family Van", "BOOKED", period(day.atTime(10, 0), day.plusDays(1).atTime(10, 0)), "1 days", "Cancel booking")))
        // Cancelled from the card: the tab shows its search, as with no booking.
        tap("Cancel booking")
        confirmCancel()
        ComposeTree.settle { texts().contains("Search cars") }
        assertFalse(texts().toString(), texts().contains("Cancel booking"))
    }

    @Test
    fun aBegunRentalExtendedInTheCalendarShowsTheServersMessageAndItsNewReturn() {
        val day = LocalDate.now().plusDays(1)
        val booked = book(day)
        rule.rentalNow(day.atTime(10, 30))
        openTab()
        ComposeTree.settle { texts().contains("Extend booking") }
        tap("Extend booking")
        reach("calendarRoute/{argumentPlaceholder}")
        // The return moves to a later day: the list shows that day's month, drawn so that it fills.
        val newEnd = day.plusDays(3).atTime(10, 0)
        val decor = rule.activity.window.decorView
        ComposeTree.nodes(decor).first { it.config.contains(SemanticsActions.ScrollToIndex) }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(newEnd)).toInt())
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888))
        ComposeTree.settle { decor.draw(frame); texts().contains("${newEnd.dayOfMonth}") }
        tap("${newEnd.dayOfMonth}")
        tap("Confirm")
        ComposeTree.settle { route() == "apiErrorRoute/{argumentPlaceholder}" }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ComposeTree.texts(dialog).toString(), ComposeTree.texts(dialog).contains("Your rental now ends at $newEnd"))
        val api = rule.component.rentalRepository.api
        assertEquals(newEnd.toString(), runBlocking { api.fetchCurrentRide(rule.component.rentalRepository.fleetId, booked.id) }.rental!!.endDate)
        ComposeTree.clickText(dialog, "OK")
        reach("homeRoute")
        ComposeTree.settle { texts().contains(period(day.atTime(10, 0), newEnd)) }
        // The card counts the booking's own days.
        assertTrue(texts().toString(), texts().containsAll(listOf("Family Van", period(day.atTime(10, 0), newEnd), "3 days", "Extend booking")))
        assertFalse(texts().toString(), texts().any { "past" in it })
    }
}

/*
 * Constructs the rental screens' ViewModels by hand from the container's dependencies, giving each
 * its arguments as the route would carry them, and drives quotes, car lists, bookings, extension
 * and cancellation through the rental repository and its API. Navigation is checked by reading the
 * first command the navigation controller emits.
 */
package rental

import androidx.lifecycle.SavedStateHandle
import app.rent.flow.fetchAvailableCarsRequest
import app.rent.flow.fetchModelDetailsRequest
import backend.ContainerBackend
import backend.refusal
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tormevan.app.ui.screens.addoninfo.AddonInfoArgs
import tormevan.app.ui.screens.rentalcalendar.CalendarDialogArgs
import tormevan.app.ui.screens.rentalcalendar.CalendarViewModel
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingViewModel
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import tormevan.app.ui.screens.rentalcarlist.CarListViewModel
import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationArgs
import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationViewModel
import tormevan.rider.data.rent.Addon
import tormevan.rider.data.rent.AvailableBookingBody
import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.CalendarBody
import tormevan.rider.data.rent.CancelBookingBody
import tormevan.rider.data.rent.ExtendBookingBody
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import java.net.URLEncoder
import java.time.LocalDate

/**
 * The rental screens' ViewModels as the container builds them (the arguments of their
 * SwitchingProvider slots, from app.di2.DependencyComponent), against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class RentalJobsTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    /**
     * Reads rule.component on every use rather than once when the class is constructed.
     */
    private val c get() = rule.component
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * 10:00 three days out to 09:00 five days out is 47 hours, which the prices below count as two
     * started days.
     */
    private val start = LocalDate.now().plusDays(3).atTime(10, 0).toString()
    private val end = LocalDate.now().plusDays(5).atTime(9, 0).toString()

    /**
     * Serializes the value to JSON with Moshi, URL-encodes it as UTF-8 and stores it under
     * argumentPlaceholder, the name the route patterns use; reified T lets the adapter be looked
     * up for the value's class.
     */
    private inline fun <reified T> args(value: T) =
        SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(moshi.adapter(T::class.java).toJson(value), "utf-8")))

    @Test
    fun calendarOpensOnThePeriodAndTheServerMarksFreeAndTakenDays() = runBlocking {
        val viewModel = CalendarViewModel(args(CalendarDialogArgs(start, end, 30, "When?")), c.apiClient, c.sessionStore,
            c.zoneRepository, c.rentalRepository, c.accountRepository)
        // Before any loading, the state equals a default RentVehicleViewState.
        assertEquals(CalendarViewModel.RentVehicleViewState(), (viewModel.state as viewstate.ViewStateHolder<*>).state.value)
        val api = c.rentalRepository.api
        val calendar = api.fetchCalendar(CalendarBody(-1, start, end, 1, 30, true))
        // The server reports 31 free days and a single opening-hours slot starting at 08:00.
        assertEquals(31, calendar.availableDates.size)
        assertEquals("08:00", calendar.workingHours!!.single().from)
    }

    @Test
    fun carsForThePeriodAreListedWithTheirPriceAndTheListClosesBackToItsRoute() = runBlocking {
        val cars = fetchAvailableCarsRequest(c.rentalRepository, 5, null, start, end, 1)
        assertEquals(listOf("Family Van"), cars.models.map { it.name })
        // 47 hours are two started days at 79.00 a day.
        assertEquals("158.00 EUR", cars.models.single().price)
        val viewModel = CarListViewModel(args(CarListArgs(cars, 5, null, start, end, emptyList())), c.navigationController,
            c.accountRepository, c.rentalRepository)
        // The list closes by a pop back to its own route pattern.
        viewModel.navigateToCarList()
        assertEquals(NavigationCommand.PopBackStack("carListRoute/{argumentPlaceholder}", true), c.navigationController.commands.first())
    }

    @Test
    fun placePickerAndAddonInfoOpenOnTheirArguments() {
        // Only constructed: building it from its arguments must not throw.
        RentSelectLocationViewModel(args(RentSelectLocationArgs(true)), c.apiClient, c.navigationController)
        val addon = Addon(2, "Full insurance")
        // The navigator comes from the container's provider, cast to AppNavigator, and the context
        // wraps the Robolectric application.
        val viewModel = app.lambda.AddonInfoViewModel(c.appNavigatorProvider.get() as navigation.AppNavigator,
            args(AddonInfoArgs(addon, 3, true)), app.controller.ApplicationContext(RuntimeEnvironment.getApplication()))
        assertEquals(AddonInfoArgs(addon, 3, true), viewModel.args)
        assertFalse(viewModel.uiState.value)
    }

    @Test
    fun aBookingIsQuotedMadeListedExtendedAndCancelled() = runBlocking {
        val repository = c.rentalRepository
        val quote = fetchModelDetailsRequest(repository) { AvailableBookingBody(1, 0, start, end, 1, listOf(1, 2), null, null, null) }
        // Two days of the hatchback (39.00) with a child seat (5.00) and full insurance (12.00).
        assertEquals(112.0, quote.totalPrice, 0.001)
        val booked = repository.api.bookVehicle(BookVehicleBody(1, start, end, 10, 11, listOf(1, 2))).booking
        val upcoming = repository.upcomingBookings() as UpcomingBookingsResponseSuccess
        assertEquals(listOf(booked.id), upcoming.bookings.map { it.id })
        // Waits for the repository's sync to finish before the booking is changed.
        repository.sync.awaitSync()

        val later = LocalDate.now().plusDays(6).atTime(18, 0).toString()
        val extended = repository.api.extendBooking(ExtendBookingBody(booked.id, later)).booking!!
        assertEquals(later, extended.endDate)
        // From 10:00 on day three to 18:00 on day six is three days and eight hours, four started
        // days at 56 each, so 224.
        assertEquals(4 * 56.0, extended.totalPrice, 0.001)

        repository.api.cancelBooking(CancelBookingBody(booked.id))
        assertTrue((repository.upcomingBookings() as UpcomingBookingsResponseSuccess).bookings.isEmpty())
        // Cancelling an already cancelled booking gives 409.
        assertEquals(409, refusal { repository.api.cancelBooking(CancelBookingBody(booked.id)) })
        val viewModel = CancelBookingViewModel(c.apiClient, c.navigationController, repository, c.accountRepository)
        // The cancel dialog also leaves by popping its own route pattern.
        viewModel.navigateToCancelRoute()
        assertEquals(NavigationCommand.PopBackStack("cancelBookingRoute/{argumentPlaceholder}", true), c.navigationController.commands.first())
        // After cancellation the server reports no current rental.
        assertNull(repository.api.fetchCurrentRide(1, null).rental)
    }
}

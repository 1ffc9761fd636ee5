/*
 * Builds UpcomingBookingsViewModel from the container's rental repository and fleet join provider,
 * then reads its upcomingBookingsState. One test lists a booking made through the API. It then
 * cancels that booking behind the ViewModel's back and invalidates the flow to see an empty list.
 * The other test stops the backend, waits for the error state and passes it through
 * UpcomingBookingsErrorHandler.
 */
package rental

import androidx.lifecycle.viewModelScope
import backend.ContainerBackend
import booking.ErrorCleared
import booking.UpcomingBookingsErrorHandler
import booking.UpcomingBookingsViewModel
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertTrue
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.CancelBookingBody
import tormevan.rider.data.rent.UpcomingBookingsResponseError
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import java.time.LocalDate

/** The upcoming bookings' ViewModel, from the container's rental and fleet repositories, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class UpcomingBookingsTest {
    @get:Rule val rule = ContainerBackend()

    /**
     * The launched collector keeps upcomingBookingsState subscribed for the ViewModel's lifetime,
     * so its value moves on while the test only reads .value.
     */
    private fun viewModel() = UpcomingBookingsViewModel(rule.component.rentalRepository, rule.provided(rule.component.fleetJoinRepositoryProvider))
        .also { vm -> vm.viewModelScope.launch { vm.upcomingBookingsState.collect {} } }

    @Test
    fun theBookingsAreListedAndReadAgainAfterACancellation(): Unit = runBlocking {
        val api = rule.component.rentalRepository.api
        val day = LocalDate.now().plusDays(4)
        val booked = api.bookVehicle(BookVehicleBody(1, day.atTime(10, 0).toString(), day.plusDays(1).atTime(10, 0).toString(), 10, 11)).booking
        val vm = viewModel()
        // The as? cast keeps rule.await polling through null and any other state until the success
        // arrives.
        val listed = rule.await("the list") { vm.upcomingBookingsState.value as? UpcomingBookingsResponseSuccess }
        assertEquals(listOf(booked.id), listed.bookings.map { it.id })

        api.cancelBooking(CancelBookingBody(booked.id))
        // The cancel went through the API, not the ViewModel, so the flow must be told to read the
        // list again.
        vm.upcomingBookingsFlow.invalidate()
        rule.await("the empty list") { (vm.upcomingBookingsState.value as? UpcomingBookingsResponseSuccess)?.bookings?.isEmpty() }
        // Ends the block on Unit rather than on the await's result.
        Unit
    }

    @Test
    fun anUnreachableServerShowsAnErrorInTheList() {
        // The backend is stopped before the ViewModel exists, so its very first read fails.
        rule.backend.stop()
        val vm = viewModel()
        val error = rule.await("the error") { vm.upcomingBookingsState.value as? UpcomingBookingsResponseError }
        // Its message goes to the API error dialog, and the error counts as cleared.
        val cleared = mutableListOf<Any>()
        // The handler gets the ViewModel, a callback that collects what it reports, and a state
        // holding the error. It is run once in this coroutine's scope.
        runBlocking { UpcomingBookingsErrorHandler(vm, { cleared += it }, mutableStateOf(error))(this) }
        assertTrue(rule.nextRoute().startsWith("apiErrorRoute/"))
        assertEquals(listOf(ErrorCleared), cleared)
    }
}

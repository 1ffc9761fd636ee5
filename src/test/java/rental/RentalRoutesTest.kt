/*
 * Books a vehicle through the rental API, then drives CancelBookingViewModel as the graph would
 * build it and checks both its navigation and the backend. A collector on the default dispatcher
 * copies the navigation commands into a channel, so the test polls them without blocking the
 * ViewModel. The first cancel must pop the dialog with its result and leave no upcoming bookings.
 * The second cancel of the same id must end in an error with loading off.
 */
package rental

import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import backend.ContainerBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingViewModel
import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import java.time.LocalDate

/** The rental routes' screens that the graph shows: cancel a booking. */
@RunWith(RobolectricTestRunner::class)
class RentalRoutesTest {
    @get:Rule val rule = ContainerBackend()

    @Test
    fun theCancelDialogCancelsItsBookingAndShowsTheRefusalOfASecondCancel() {
        val c = rule.component
        val day = LocalDate.now().plusDays(4)
        // Booked straight through the API rather than the UI, so the dialog starts from an
        // existing booking four days ahead, 10:00 to 10:00 the next day.
        val booked = runBlocking {
            c.rentalRepository.api.bookVehicle(BookVehicleBody(1, day.atTime(10, 0).toString(), day.plusDays(1).atTime(10, 0).toString(), 10, 11)).booking
        }
        // Unlimited, so send never suspends and no command is dropped while the test thread waits
        // in rule.await.
        val steps = Channel<NavigationCommand>(Channel.UNLIMITED)
        val follow = CoroutineScope(Dispatchers.Default).launch { c.navigationController.commands.collect { steps.send(it) } }
        // The ViewModel comes from the component's hiltViewModelMap, keyed by class name. The args
        // state it reads holds CancelBookingArgs for the booked id.
        val vm = ViewModelComponent(FeatureFlagProvider(c, SettingsStore(c), null), rule.argsState(CancelBookingArgs::class.java, CancelBookingArgs(booked.id)))
            .hiltViewModelMap.getValue(CancelBookingViewModel::class.java.name).get() as CancelBookingViewModel

        vm.cancelBooking(booked.id)
        // The dialog closes, handing the booking's id to the home.
        val closed = rule.await("the dialog closed") { steps.tryReceive().getOrNull() } as NavigationCommand.PopBackStack
        // The pop must name the dialog's route pattern. Its result must carry the booking id, the
        // BookingCancelledResult key and homeRoute.
        assertEquals(listOf("cancelBookingRoute/{argumentPlaceholder}", booked.id, "BookingCancelledResult", "homeRoute"),
            listOf(closed.route, closed.result?.isSuccess, closed.result?.resultKey, closed.result?.result))
        assertTrue(runBlocking { c.rentalRepository.upcomingBookings() as UpcomingBookingsResponseSuccess }.bookings.isEmpty())

        // Cancelling the already cancelled booking again must end in an error, not in another pop.
        vm.cancelBooking(booked.id)
        rule.await("the refusal") { vm.error.value }
        assertFalse(vm.isLoading.value)
        // The collector's scope is not tied to the test, so it is cancelled here.
        follow.cancel()
    }
}

package rental

import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import app.rentalscreens.rentPlaces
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
import tormevan.rider.data.rent.RentZone
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import java.time.LocalDate

/** The rental routes' screens that the graph shows: cancel a booking, pick a place. */
@RunWith(RobolectricTestRunner::class)
class RentalRoutesTest {
    @get:Rule val rule = ContainerBackend()

    @Test
    fun theCancelDialogCancelsItsBookingAndShowsTheRefusalOfASecondCancel() {
        val c = rule.component
        val day = LocalDate.now().plusDays(4)
        val booked = runBlocking {
            c.rentalRepository.api.bookVehicle(BookVehicleBody(1, day.atTime(10, 0).toString(), day.plusDays(1).atTime(10, 0).toString(), 10, 11)).booking
        }
        val steps = Channel<NavigationCommand>(Channel.UNLIMITED)
        val follow = CoroutineScope(Dispatchers.Default).launch { c.navigationController.commands.collect { steps.send(it) } }
        val vm = ViewModelComponent(FeatureFlagProvider(c, SettingsStore(c), null), rule.argsState(CancelBookingArgs::class.java, CancelBookingArgs(booked.id)))
            .hiltViewModelMap.getValue(CancelBookingViewModel::class.java.name).get() as CancelBookingViewModel

        vm.cancelBooking(booked.id)
        assertEquals(NavigationCommand.PopBackStack("cancelBookingRoute/{argumentPlaceholder}", true),
            rule.await("the dialog closed") { steps.tryReceive().getOrNull() })
        assertTrue(runBlocking { c.rentalRepository.upcomingBookings() as UpcomingBookingsResponseSuccess }.bookings.isEmpty())

        vm.cancelBooking(booked.id)
        rule.await("the refusal") { vm.error.value }
        assertFalse(vm.isLoading.value)
        follow.cancel()
    }

    @Test
    fun thePlacePickerOffersThePickupsReturnPlacesAndFindsThemByName() {
        val zones = listOf(RentZone(10, "Airport", returnZoneIds = listOf(10, 11)), RentZone(11, "Main Station", returnZoneIds = listOf(11)),
            RentZone(12, "Old Town", returnZoneIds = listOf(12)))
        assertEquals(listOf(10, 11, 12), rentPlaces(zones, true, 11, "").map { it.id })
        assertEquals(listOf(11), rentPlaces(zones, false, 11, "").map { it.id })
        assertEquals(listOf(10, 11, 12), rentPlaces(zones, false, null, "").map { it.id })
        assertEquals(listOf(11), rentPlaces(zones, false, 10, " station").map { it.id })
    }
}

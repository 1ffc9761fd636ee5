package rental

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import app.map.rental.RentViewModel
import app.map.rental.RentalDates
import androidx.navigation.NavHostController
import app.ui.booking.CalendarResult
import app.ui.booking.RentalNavigationHandler
import app.fetch.Cache
import booking.SelectBookingAction
import tormevan.rider.data.rent.Addon
import tormevan.rider.data.rent.Booking
import tormevan.rider.data.rent.CurrentRideResponse
import app.map.zone.RateRepository
import app.map.zone.ZoneRepository
import app.session.ClockSource
import app.settings.UserSettingsSource
import app.state.StateStore
import app.work.JobScheduler
import backend.ContainerBackend
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.BookVehicleResponseSuccess
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import tormevan.core.data.map.Area
import tormevan.rider.database.RiderAppDatabase
import tormevan.rider.database.zone.ZoneEntity
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The rental home tab (app.map.rental.RentViewModel, SwitchingProvider slot 56) built from the
 * container's singletons, against the backend replacement: the period, the cars around, a booking.
 */
@RunWith(RobolectricTestRunner::class)
class RentHomeJobsTest {
    @get:Rule val rule = ContainerBackend()
    private val start = LocalDate.now().plusDays(3).atTime(10, 0).toString()
    private val end = LocalDate.now().plusDays(5).atTime(9, 0).toString()

    /** The rental home as the activity's ViewModel factory builds it; with a [clock], built by hand on that clock. */
    private fun viewModel(clock: Clock? = null): RentViewModel {
        val c = rule.component
        if (clock == null) {
            return ViewModelComponent(FeatureFlagProvider(c, SettingsStore(c), null), SavedStateHandle())
                .hiltViewModelMap.getValue(RentViewModel::class.java.name).get() as RentViewModel
        }
        return RentViewModel(
            c.rentalRepository, ClockSource(clock), c.locationObserver,
            c.rentalRepository, UserSettingsSource(c.rentalRepository), rule.navigator, rule.provided(c.preferenceStoreProvider),
            JobScheduler(), ZoneRepository(), StateStore(), RateRepository(),
            (c.databaseProvider.get() as RiderAppDatabase).zoneDao(), SavedStateHandle(), c.analyticsTracker,
        )
    }

    @Test
    fun theHomeTabOpensOnAPeriodFromTheNextSlotAndShowsTheCarsAround() {
        val at = LocalDate.now().plusDays(1).atTime(10, 7)
        val vm = viewModel(Clock.fixed(at.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()))
        // 10:07 with 30-minute slots: the period starts at 10:30 and lasts the server's default day.
        val dates = rule.await("the period") { vm.rentalDates.value.takeIf { it.startDate.isNotEmpty() } }
        assertEquals(RentalDates(at.withMinute(30).toString() + ":00", at.plusDays(1).withMinute(30).toString() + ":00"), dates)
        val cars = rule.await("the cars") { vm.vehiclesLoader.state.value }.data.vehicles
        assertEquals(setOf("B-RC 101", "B-RC 102", "B-RC 201"), cars.map { it.licensePlate }.toSet())
        assertNull(rule.await("no rental running") { vm.currentRideLoader.state.value }.data.ride)
    }

    @Test
    fun aQuotedCarIsBookedBetweenTwoZonesAndABookingOfATakenCarIsRefused() = runBlocking {
        val vm = viewModel()
        val quote = rule.component.rentalRepository.api.fetchModelDetails(
            tormevan.rider.data.rent.AvailableBookingBody(2, 0, start, end, 1, listOf(1), null, null, null))
        vm.availableBooking.value = quote
        vm.bookingStartZoneId.value = 10
        vm.bookingReturnZoneId.value = 11
        vm.selectedRentalDates.value = RentalDates(start, end)
        vm.selectedOptions.value = setOf(1)
        vm.startBooking(vm.viewModelScope)
        val booked = rule.await("the booking") { vm.bookingResult.value } as BookVehicleResponseSuccess
        assertEquals(listOf(2, 10, 11, listOf(1)), booked.booking.let { listOf(it.model?.id, it.pickupZoneId, it.returnZoneId, it.addonIds) })
        assertNull(vm.availableBooking.value)
        assertEquals(1, (rule.component.rentalRepository.upcomingBookings() as UpcomingBookingsResponseSuccess).bookings.size)

        // The van is the only car of its model: the same period can't be booked again.
        vm.availableBooking.value = quote
        vm.startBooking(vm.viewModelScope)
        assertEquals("No car of this model is free for this period", rule.await("the refusal") { vm.bookingError.value })
        assertEquals(1, (rule.component.rentalRepository.upcomingBookings() as UpcomingBookingsResponseSuccess).bookings.size)
    }

    @Test
    fun aTappedCarIsQuotedForThePeriodAndARefusedQuoteOpensTheErrorDialog() {
        val vm = viewModel()
        val van = tormevan.rider.data.rent.RentalVehicle(3, modelId = 2)
        vm.selectedRentalDates.value = RentalDates(start, end)
        vm.onVehicleClick(van)
        // 47 hours are two started days of the van at 79.00 a day.
        val quote = rule.await("the quote") { vm.availableBooking.value }
        assertEquals(2 to 158.0, quote.booking.model?.id to quote.totalPrice)

        vm.availableBooking.value = null
        val past = LocalDate.now().minusDays(2).atTime(10, 0).toString()
        vm.selectedRentalDates.value = RentalDates(past, end)
        vm.onVehicleClick(van)
        val dialog = rule.nextRoute()
        assertTrue(dialog, dialog.startsWith("apiErrorRoute/") && "The start lies in the past" in dialog)
        assertNull(vm.availableBooking.value)
    }

    @Test
    fun theCarsFreeForThePeriodOpenTheCarListAndARefusedSearchShowsTheServersMessage() {
        val vm = viewModel()
        rule.await("the period") { vm.rentalDates.value.startDate.takeIf { it.isNotEmpty() } }
        vm.rentalDates.value = RentalDates(start, end)
        vm.searchAvailableCars(5, null)
        assertTrue(rule.nextRoute().startsWith("carListRoute/"))
        assertEquals(listOf("Family Van") to setOf(2), vm.carListArgs.value!!.response.models.map { it.name } to vm.seenModelIds.value)

        vm.rentalDates.value = RentalDates(end, start)
        vm.searchAvailableCars(null, null)
        val dialog = rule.nextRoute()
        assertTrue(dialog, dialog.startsWith("apiErrorRoute/") && "The return must come after the pickup" in dialog)
    }

    @Test
    fun aPeriodPickedInTheCalendarBecomesTheHomesPeriodForQuotesAndSearches() {
        val vm = viewModel()
        // The calendar route's content hands its result to the home's handler (kind 0), which then leaves the calendar.
        val handler = RentalNavigationHandler(vm, NavHostController(rule.component.contextModule.context), 0)
        handler.invoke(CalendarResult(start, end))
        // The calendar's back arrow hands back nothing: the period stays.
        handler.invoke(null)
        assertEquals(RentalDates(start, end), vm.selectedRentalDates.value)
        assertEquals(RentalDates(start, end), vm.rentalDates.value)
        assertTrue(vm.isRideStarted)
    }

    @Test
    fun aBookingChosenFromTheUpcomingListBecomesTheHomesRentalWithItsPackage() {
        val vm = viewModel()
        // The home's own first read (on another thread) lands first, as it does before the rider can open the list.
        rule.await("the first read") { vm.bookingsFetcher.cacheState.value }
        vm.bookingsFetcher.cacheState.value = Cache(7L, CurrentRideResponse())
        vm.isLoading.value = true
        val booking = Booking(5, startDate = start, endDate = end, rentalPackage = 3)
        RentalNavigationHandler(NavHostController(rule.component.contextModule.context), vm)
            .invoke(SelectBookingAction(booking, listOf(Addon(2, "Full insurance"))))
        assertEquals(Cache(7L, CurrentRideResponse(booking, null, listOf(Addon(2, "Full insurance")))), vm.bookingsFetcher.cacheState.value)
        assertEquals(3, vm.selectedPackage.value)
        assertEquals(false, vm.isLoading.value)
    }

    /** A rental park zone under the row id that the places' download gives it. */
    private fun parkZone(id: Int, returns: List<Int>) =
        ZoneEntity("ParkZone-$id", id, "ParkZone", Area(), 0, controlFlow = "RENTAL", returnZoneIds = returns)

    @Test
    fun theHomeFetchesTheRentalPlacesAndAPickedZoneNamesItsOnlyCounterpart() = runBlocking {
        val vm = viewModel()
        vm.viewModelScope.launch { vm.zones.collect {} }
        // The backend's places, stored in the zone table when the home starts.
        val fetched = rule.await("the rental places") { vm.zones.value.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(10 to "Airport", 11 to "Main Station"), fetched.map { it.id to it.badge?.text })
        assertEquals(listOf(10, 11), fetched.first().returnZoneIds)
        val dao = (rule.component.databaseProvider.get() as RiderAppDatabase).zoneDao()
        dao.save(listOf(parkZone(10, listOf(11)), parkZone(11, listOf(10, 11)), parkZone(12, listOf(12)), parkZone(13, listOf(99)),
            ZoneEntity("sharing-5", 5, "ParkZone", Area(), 0)))
        assertEquals(listOf(10, 11, 12, 13), rule.await("the rental zones") { vm.zones.value.map { it.id }.takeIf { it.size == 4 } })

        // A pickup zone that allows one return zone picks it.
        vm.selectReturnZone(10, true)
        assertEquals(10 to 11, vm.startZoneId.value to vm.returnZoneId.value)
        // One whose one return zone is not among the places leaves the return zone open.
        vm.selectReturnZone(13, true)
        assertEquals(13 to null, vm.startZoneId.value to vm.returnZoneId.value)
        // A return zone that one pickup zone allows picks that pickup; one that two allow leaves it open.
        vm.selectReturnZone(12, false)
        assertEquals(12 to 12, vm.startZoneId.value to vm.returnZoneId.value)
        vm.selectReturnZone(11, false)
        assertEquals(null to 11, vm.startZoneId.value to vm.returnZoneId.value)
    }
}

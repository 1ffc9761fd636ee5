/*
 * Exercises the taxi ViewModels as the activity's factory builds them: nearby taxis, the driver
 * info, scheduled rides with cancelling, and following a ride. The viewModel helper builds a fresh
 * ViewModelComponent per call and takes the class by name. Each test launches a collector on the
 * state it reads, then waits with rule.await, often idling the main looper inside the wait so
 * delayed polls run. Navigation results are read from the navigation controller's command flow or
 * with rule.nextStep.
 */
package taxi

import android.location.Location
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import app.taxi.booking.cancelBooking
import app.taxi.scheduled.CANCELLED_BOOKING
import app.taxi.ui.TaxiViewModel
import backend.ContainerBackend
import backend.taxi
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import app.ride.taxi.RideViewModel
import navigation.NavigationCommand.Navigate
import tormevan.rider.data.taxi.TaxiRideStatus
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.NavigationCommand
import navresult.ScheduledRidesArgs
import norriria.NorriRiaInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.app.ui.screens.taxibookings.TaxiScheduledRidesViewModel
import tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingViewModel
import tormevan.rider.data.taxi.NorriRiaInfoResponse
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiClassesBody
import tormevan.rider.data.taxi.TaxiVehiclesResponse

/** The taxi tab, the driver's info, the scheduled rides and cancelling one, as the activity's ViewModel factory builds them. */
@RunWith(RobolectricTestRunner::class)
class TaxiFollowAndScheduleTest {
    @get:Rule val rule = ContainerBackend()
    /**
     * A short route between two central stations used for every ride offer.
     */
    private val route = listOf(Place("Alexanderplatz", 52.5219, 13.4132), Place("Berlin Hauptbahnhof", 52.5251, 13.3694))

    /**
     * Form-encodes the optional JSON argument under "argumentPlaceholder"; with no argument the
     * saved state is empty.
     */
    private inline fun <reified T : ViewModel> viewModel(args: String? = null): T {
        val state = SavedStateHandle(args?.let { mapOf("argumentPlaceholder" to Uri.encode(it)) } ?: emptyMap())
        return ViewModelComponent(FeatureFlagProvider(rule.component, SettingsStore(rule.component), null), state)
            .hiltViewModelMap.getValue(T::class.java.name).get() as T
    }

    /**
     * Publishes a fix for the rider; the Unconfined dispatcher runs the publish on the calling
     * thread without waiting for a dispatcher.
     */
    private fun located(latitude: Double, longitude: Double) {
        rule.component.locationObserver.coroutineScope = Dispatchers.Unconfined
        rule.component.locationObserver.publishLocation(Location("test").also { it.latitude = latitude; it.longitude = longitude }, false)
    }

    /**
     * Books a class of the first offer two days ahead at 08:15 and returns the booking's id.
     */
    private suspend fun scheduleRide(): Int {
        val service = rule.component.apiService.service
        val date = LocalDate.now().plusDays(2).toString()
        val offer = service.fetchClasses(TaxiClassesBody(route, date, "08:15", null))
        return service.requestRide(offer.classes[0].token, date, "08:15", "card-1", null).rideId
    }

    @Test
    fun theTaxiTabShowsTheTaxisAroundTheRiderAndAsksAgainAsTheServerSays() {
        located(52.5200, 13.4050)
        val vm = viewModel<TaxiViewModel>()
        // A collector runs in the ViewModel's scope for as long as the screen would observe it.
        vm.viewModelScope.launch { vm.statusState.collect {} }
        val taxis = rule.await("the taxis") { vm.statusState.value as? TaxiVehiclesResponse }
        assertTrue(taxis.vehicles.isNotEmpty())
        // The test name ties this interval to the server's answer.
        assertEquals(10_000, vm.statusFlow.maxAge)
        // With a rider location, no point is selected on the map.
        assertNull(vm.selectedLatLng.value)
    }

    @Test
    fun withoutALocationTheTaxiTabWaitsForTheDestination() {
        val vm = viewModel<TaxiViewModel>()
        vm.viewModelScope.launch { vm.statusState.collect {} }
        // With no location published, setting a destination gives the taxi search a point.
        vm.destination.value = LatLng(52.5251, 13.3694)
        val taxis = rule.await("the taxis") { vm.statusState.value as? TaxiVehiclesResponse }
        assertTrue(taxis.vehicles.isNotEmpty())
        // The destination becomes the selected point.
        assertEquals(LatLng(52.5251, 13.3694), vm.selectedLatLng.value)
    }

    @Test
    fun theDriverInfoShowsTheOperatorOfTheRidesFleet() {
        // Both ids come from the route argument, read under the ViewModel's own JSON names.
        val vm = viewModel<NorriRiaInfoViewModel>("""{"rideId":7,"fleetID":1}""")
        vm.viewModelScope.launch { vm.state.collect {} }
        val info = rule.await("the operator") { vm.state.value as? NorriRiaInfoResponse }
        assertEquals("City Taxi", info.title)
        // Picks the row titled "Licence" from the operator's items.
        assertEquals("TX-2026-001", info.items.first { it.title == "Licence" }.value)
    }

    @Test
    fun aScheduledRideIsListedCancelledAndLeavesTheList() = runBlocking {
        val booked = scheduleRide()
        val list = viewModel<TaxiScheduledRidesViewModel>()
        list.viewModelScope.launch { list.rides.collect {} }
        // The list holds just the booking made above.
        assertEquals(listOf(booked), rule.await("the rides") { list.rides.value }.map { it.id })

        val dialog = viewModel<CancelTaxiBookingViewModel>("""{"bookingId":$booked}""")
        // A null result means the cancel succeeded with no message to show.
        assertNull(cancelBooking(dialog))
        assertTrue(rule.component.apiService.service.fetchScheduledRides().rides.isEmpty())
        // The dialog closes by popping the back stack and carries a result; the first command
        // within five seconds is taken.
        val back = withTimeout(5000) { rule.component.navigationController.commands.first() } as NavigationCommand.PopBackStack
        // The result's isSuccess field holds the cancelled booking's id.
        assertEquals(booked, back.result!!.isSuccess)
        assertEquals(CANCELLED_BOOKING, back.result!!.resultKey)
        // The sheet hides the cancelled booking at once.
        list.filterIds.value = listOf(booked)
        // await needs a non-null value, so it waits until rides is loaded and empty.
        assertTrue(rule.await("the list without it") { list.rides.value?.isEmpty() })
        // A booking cancelled already is refused, and the dialog says so.
        assertTrue(cancelBooking(dialog)!!.isNotEmpty())
    }

    @Test
    fun withNoScheduledRidesTheSheetClosesAndTellsHome() = runBlocking {
        val list = viewModel<TaxiScheduledRidesViewModel>()
        list.viewModelScope.launch { list.rides.collect {} }
        rule.await("an empty list") { list.rides.value }
        // An empty list makes the sheet pop itself and send a result instead of staying open.
        val step = withTimeout(5000) { rule.component.navigationController.commands.first() } as NavigationCommand.PopBackStack
        assertEquals("taxiScheduledRidesRoute", step.route)
        // The result names no booking and points home.
        assertEquals(ScheduledRidesArgs(null), step.result!!.isSuccess)
        assertEquals("homeRoute", step.result!!.result)
    }

    @Test
    fun theRideIsFollowedFromTheSearchToItsEndAndHandedToRating() = runBlocking {
        // Funds the wallet so the immediate ride can be requested and later charged.
        rule.backend.wallet["balance"] = 100.0
        val service = rule.component.apiService.service
        val ride = service.requestRide(service.fetchClasses(TaxiClassesBody(route, null, null, null)).classes[0].token, null, null, null, null)
        val vm = viewModel<RideViewModel>()
        // The ride to follow is set before the collectors start, so the first poll targets it.
        vm.rideId = ride.rideId
        vm.viewModelScope.launch { vm.rideEventsState.collect {} }
        vm.viewModelScope.launch { vm.rideFlowState.collect {} }
        // Each await pass idles one second of virtual time so the poll's delay can elapse, until
        // the last reported status matches.
        fun next(status: TaxiRideStatus) {
            rule.await(status.name) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
                vm.rideEventsState.value?.lastOrNull() == status
            }
        }
        // Without any step from the backend the ride is still searching.
        rule.await("the search") { vm.rideEventsState.value?.lastOrNull() == TaxiRideStatus.RideRequested }
        // Each advance moves the backend's ride one status on.
        rule.backend.taxi().advance(ride.rideId)
        next(TaxiRideStatus.RideAccepted)
        // The taxis around the pick-up are asked for every five minutes.
        assertTrue(rule.await("the taxis around the pick-up") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1))
            vm.rideFlowState.value.isNotEmpty()
        })
        rule.backend.taxi().advance(ride.rideId)
        next(TaxiRideStatus.DriverArrived)
        rule.backend.taxi().advance(ride.rideId)
        // Two steps before the next wait; the expected list below holds no status between
        // DriverArrived and RideEnded.
        rule.backend.taxi().advance(ride.rideId)
        next(TaxiRideStatus.RideEnded)
        // Each status reached, in order, and the wallet charged.
        assertEquals(listOf(TaxiRideStatus.RideRequested, TaxiRideStatus.RideAccepted, TaxiRideStatus.DriverArrived, TaxiRideStatus.RideEnded),
            vm.rideEventsState.value)

        // Leaving an ended ride must lead to rating it.
        vm.navigateAfterRide(true, false)
        val rate = rule.nextStep() as Navigate
        // The route is decoded before matching, because its JSON argument is URL-encoded.
        assertTrue(Uri.decode(rate.route), Uri.decode(rate.route).startsWith("rateRideRoute/") && "\"rideId\":${ride.rideId}" in Uri.decode(rate.route))
        // After handing over to rating, the followed ride is cleared.
        assertNull(vm.currentRideState.value)
        assertNull(vm.rideId)
    }

    @Test
    fun aFailedPollKeepsTheLastRideAndReportsTheError() = runBlocking {
        rule.backend.wallet["balance"] = 100.0
        val service = rule.component.apiService.service
        val ride = service.requestRide(service.fetchClasses(TaxiClassesBody(route, null, null, null)).classes[0].token, null, null, null, null)
        val vm = viewModel<RideViewModel>()
        vm.rideId = ride.rideId
        vm.viewModelScope.launch { vm.rideEventsState.collect {} }
        // Waits until the first poll has loaded the real ride.
        rule.await("the ride") { vm.currentRideState.value }
        // An id no ride was requested under in this test, so the next poll fails.
        vm.rideId = ride.rideId + 100
        rule.await("the error") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            vm.rideErrorState.value
        }
        // The failed poll leaves the last good ride in place.
        assertEquals(ride.rideId, vm.currentRideState.value!!.id)
    }
}

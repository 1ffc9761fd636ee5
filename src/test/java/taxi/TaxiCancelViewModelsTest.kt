/*
 * Cancels booked and running taxi rides through the cancel screens' ViewModels, built directly
 * from the container's parts. Each test creates a ride through the container's API service and
 * passes its id as a URL-encoded JSON argument. It then cancels through the ViewModel's repository
 * or through cancelBooking. It checks the backend's state or the refusal's HTTP code.
 */
package taxi

import androidx.lifecycle.SavedStateHandle
import app.taxi.booking.cancelBooking
import backend.ContainerBackend
import backend.refusal
import backend.taxi
import java.net.URLEncoder
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingViewModel
import tormevan.app.ui.screens.taxicancelride.CancelTaxiRideViewModel
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiClassesBody
import tormevan.rider.data.taxi.TaxiRideStatus

/** Cancelling a booked or a running taxi ride through the screens' ViewModels, as the container builds them. */
@RunWith(RobolectricTestRunner::class)
class TaxiCancelViewModelsTest {
    /**
     * The navigator is not followed; these tests only read backend state.
     */
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val component get() = rule.component
    /**
     * A two-stop route; fetchClasses needs places to price.
     */
    private val route = listOf(Place("Alexanderplatz", 52.5219, 13.4132), Place("Brandenburger Tor", 52.5163, 13.3777))

    /**
     * Puts the form-encoded JSON under the "argumentPlaceholder" key, where the ViewModels read
     * their arguments.
     */
    private fun argument(json: String) = SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(json, "utf-8")))

    @Test
    fun cancelBookingRemovesTheScheduledRide() = runBlocking {
        val service = component.apiService.service
        // Two days ahead, as an ISO date string, so the ride is a booking rather than an immediate
        // ride.
        val date = LocalDate.now().plusDays(2).toString()
        val offer = service.fetchClasses(TaxiClassesBody(route, date, "08:15", null))
        // Orders the first offered class with the given date, time and payment method.
        val booked = service.requestRide(offer.classes[0].token, date, "08:15", "card-1", null)
        val viewModel = CancelTaxiBookingViewModel(argument("""{"bookingId":${booked.rideId}}"""), component.apiClient,
            component.navigationController, component.accountRepository, component.apiService)
        // No cancel is running while the ViewModel is idle.
        assertFalse(viewModel.cancelingState.value)
        // Calls the repository directly with the id the ViewModel parsed from its argument.
        viewModel.taxiRepository.cancelScheduledRide(viewModel.args.bookingId)
        assertTrue(service.fetchScheduledRides().rides.isEmpty())
    }

    @Test
    fun cancellingABookingWithNoConnectionShowsAMessage() = runBlocking {
        val service = component.apiService.service
        val date = LocalDate.now().plusDays(2).toString()
        val booked = service.requestRide(service.fetchClasses(TaxiClassesBody(route, date, "08:15", null)).classes[0].token, date, "08:15", "card-1", null)
        val viewModel = CancelTaxiBookingViewModel(argument("""{"bookingId":${booked.rideId}}"""), component.apiClient,
            component.navigationController, component.accountRepository, component.apiService)
        // The backend is stopped only after booking, so only the cancel call fails.
        rule.backend.stop()
        // A non-null result is the message the dialog would show.
        assertNotNull(cancelBooking(viewModel))
        // After the failure the cancelling flag is back to false, so the rider can retry.
        assertFalse(viewModel.cancelingState.value)
    }

    @Test
    fun cancelRideStopsTheSearchButNotAnEndedRide() = runBlocking {
        // Funds the wallet before an immediate ride is requested.
        rule.backend.wallet["balance"] = 100.0
        val service = component.apiService.service
        // No date and time make this an immediate ride, still searching for a driver.
        val first = service.requestRide(service.fetchClasses(TaxiClassesBody(route, null, null, null)).classes[0].token, null, null, null, null)
        val viewModel = CancelTaxiRideViewModel(argument("""{"rideId":${first.rideId}}"""), component.apiClient,
            component.navigationController, component.accountRepository, component.apiService)
        viewModel.taxiRepository.cancelRide(viewModel.args.rideId)
        // The ride cancelled while searching reports RideCancelled.
        assertEquals(TaxiRideStatus.RideCancelled, service.fetchRide(first.rideId, false).ride!!.status)

        val second = service.requestRide(service.fetchClasses(TaxiClassesBody(route, null, null, null)).classes[0].token, null, null, null, null)
        // Four steps take the ride from the search to RideEnded, the same steps the follow test
        // walks one by one.
        repeat(4) { rule.backend.taxi().advance(second.rideId) }
        val late = CancelTaxiRideViewModel(argument("""{"rideId":${second.rideId}}"""), component.apiClient,
            component.navigationController, component.accountRepository, component.apiService)
        // Cancelling an ended ride is refused with HTTP 409, which refusal returns as the code.
        assertEquals(409, refusal { late.taxiRepository.cancelRide(late.args.rideId) })
    }
}

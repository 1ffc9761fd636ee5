/*
 * Tests RideViewModel's tab behaviour without composing any screen. A ride two days ahead is
 * booked through the service first. The ViewModel is then built from the Hilt ViewModel map, and
 * four things are checked in turn against the rule's navigation steps and the ViewModel's events:
 * the banner, the scheduled-rides click, the address click and error reporting.
 */
package taxi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import app.ride.AppEvent
import app.ride.taxi.RideViewModel
import app.rider.ui2.BooleanProvider
import backend.ContainerBackend
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiClassesBody

/** The home's taxi tab (app.payment2.showTaxiRideScreen) as its RideViewModel, built by the activity's factory, drives it. */
@RunWith(RobolectricTestRunner::class)
class TaxiTabScreenTest {
    @get:Rule val rule = ContainerBackend()

    @Test
    fun theTaxiTabShowsTheNextScheduledRideOpensTheListAndReportsAFailedUpdate() {
        // Two days ahead, so the booking lies in the future.
        val date = LocalDate.now().plusDays(2).toString()
        runBlocking {
            val service = rule.component.apiService.service
            val offer = service.fetchClasses(TaxiClassesBody(listOf(Place("Alexanderplatz", 52.5219, 13.4132), Place("Ostbahnhof", 52.5108, 13.4348)), date, "08:15", null))
            service.requestRide(offer.classes[0].token, date, "08:15", "card-1", null)
        }
        // Looks the ViewModel up by class name in the map the activity's factory uses, with an
        // empty SavedStateHandle.
        val ride = ViewModelComponent(FeatureFlagProvider(rule.component, SettingsStore(rule.component), null), SavedStateHandle())
            .hiltViewModelMap.getValue(RideViewModel::class.java.name).get() as RideViewModel
        // The banner of the next scheduled ride; a tap opens the scheduled rides.
        val banner = ride.viewModelScope.launch { ride.vehicleMarkerFlow.collect {} }
        assertEquals("$date 08:15", rule.await("the banner") { ride.vehicleMarkerFlow.value })
        banner.cancel()
        ride.onScheduledRidesClick()
        assertEquals("taxiScheduledRidesRoute", rule.nextRoute())
        // The address button asks for the location first, then opens where to go.
        var asked = false
        val location = object : BooleanProvider {
            override var isEnabled = false
            override fun requestAction() { asked = true; isEnabled = true }
        }
        // On the first click location is disabled, so requestAction is called; noStep then checks
        // that no navigation happened.
        ride.onAddressClick(location)
        rule.noStep()
        ride.onAddressClick(location)
        assertEquals(true, asked)
        // Skips any other steps until the first Navigate command appears.
        val opened = generateSequence { rule.nextStep() }.filterIsInstance<navigation.NavigationCommand.Navigate>().first()
        assertEquals("taxiWhereToGoRoute/{argumentPlaceholder}", opened.route)
        // A failed ride update reaches the host.
        ride.rideErrorState.value = IllegalStateException("No connection")
        assertEquals(AppEvent("No connection"), runBlocking { withTimeout(5000) { ride.events.first() } })
    }
}

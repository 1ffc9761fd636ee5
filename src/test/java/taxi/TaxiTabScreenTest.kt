package taxi

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import app.map.LocationState
import app.payment2.showTaxiRideScreen
import app.ride.AppEvent
import app.ride.taxi.RideViewModel
import app.rider.ui2.BooleanProvider
import backend.ContainerBackend
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tormevan.app.features.ComposeTree
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiClassesBody

/** The home's taxi tab (showTaxiRideScreen) over the RideViewModel the activity's factory builds. */
@RunWith(RobolectricTestRunner::class)
class TaxiTabScreenTest {
    @get:Rule val rule = ContainerBackend()

    @Test
    fun theTaxiTabShowsTheNextScheduledRideOpensTheListAndReportsAFailedUpdate() {
        val date = LocalDate.now().plusDays(2).toString()
        runBlocking {
            val service = rule.component.apiService.service
            val offer = service.fetchClasses(TaxiClassesBody(listOf(Place("Alexanderplatz", 52.5219, 13.4132), Place("Ostbahnhof", 52.5108, 13.4348)), date, "08:15", null))
            service.requestRide(offer.classes[0].token, date, "08:15", "card-1", null)
        }
        val ride = ViewModelComponent(FeatureFlagProvider(rule.component, SettingsStore(rule.component), null), SavedStateHandle())
            .hiltViewModelMap.getValue(RideViewModel::class.java.name).get() as RideViewModel
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        val nav = ComposeTree.navController(activity)
        val events = mutableListOf<AppEvent>()
        val location = object : BooleanProvider {
            override val isEnabled = true
            override fun requestAction() = Unit
        }
        activity.setContent { showTaxiRideScreen({}, LocationState(null), false, {}, location, { events += it }, ride, {}, nav) }
        val decor = activity.window.decorView
        ComposeTree.settle { "$date 08:15" in ComposeTree.texts(decor) }
        ComposeTree.nodes(decor).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "$date 08:15" } == true }
            .config[SemanticsActions.OnClick].action!!()
        assertEquals("taxiScheduledRidesRoute", rule.nextRoute())
        ride.rideErrorState.value = IllegalStateException("No connection")
        ComposeTree.settle { events.isNotEmpty() }
        assertEquals(listOf(AppEvent("No connection")), events)
        screen.pause().stop().destroy()
    }
}

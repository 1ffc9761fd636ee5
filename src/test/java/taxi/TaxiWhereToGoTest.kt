package taxi

import android.location.Location
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import app.places.ui.PlaceSearchViewModel
import app.places.ui.PlaceSearchViewModel.Waypoint
import backend.ContainerBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Where to go (app.places.ui.PlaceSearchViewModel, SwitchingProvider slot 86) as the activity's factory builds it. */
@RunWith(RobolectricTestRunner::class)
class TaxiWhereToGoTest {
    @get:Rule val rule = ContainerBackend()

    private fun viewModel() = ViewModelComponent(FeatureFlagProvider(rule.component, SettingsStore(rule.component), null), SavedStateHandle())
        .hiltViewModelMap.getValue(PlaceSearchViewModel::class.java.name).get() as PlaceSearchViewModel

    private fun <T> awaitIdling(what: String, done: () -> T?): T = rule.await(what) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        done()
    }

    @Test
    fun theRouteStartsAtTheRidersPlaceAndTheDestinationIsFoundByName() {
        rule.component.locationObserver.coroutineScope = Dispatchers.Unconfined
        rule.component.locationObserver.publishLocation(Location("test").also { it.latitude = 52.5220; it.longitude = 13.4130 }, false)
        val vm = viewModel()
        vm.viewModelScope.launch { vm.collectCreated() }
        vm.viewModelScope.launch { vm.collectResumed() }
        assertEquals("Alexanderplatz", awaitIdling("the pick-up") { vm.waypoints.value[0].place }.name)

        vm.onWaypointTextFieldValue(1, TextFieldValue("bahnhof"))
        val found = awaitIdling("the suggestions") { vm.suggestions.value.takeIf { it.isNotEmpty() } }
        // Nearest the rider first.
        assertEquals(listOf("Berlin Ostbahnhof", "Berlin Hauptbahnhof"), found.map { it.name })
        vm.onSuggestionClick(1)
        assertEquals("Berlin Hauptbahnhof", vm.waypoints.value[1].place!!.name)
    }

    @Test
    fun stopsAreAddedBeforeTheDestinationReorderedAndRemoved() {
        val vm = viewModel()
        vm.onWaypointTextFieldValue(0, TextFieldValue("A"))
        vm.onWaypointTextFieldValue(1, TextFieldValue("D"))
        vm.onAddWaypointClick()
        vm.onWaypointTextFieldValue(1, TextFieldValue("B"))
        vm.onAddWaypointClick()
        vm.onWaypointTextFieldValue(2, TextFieldValue("C"))
        assertEquals(listOf("A", "B", "C", "D"), vm.waypoints.value.map { it.text })
        // The last stop becomes the destination.
        vm.onMoveWaypoint(2, 3)
        assertEquals(listOf("A", "B", "D", "C"), vm.waypoints.value.map { it.text })
        vm.onAddWaypointClick()
        vm.onAddWaypointClick()
        assertEquals(vm.waypointLimits.maxCount, vm.waypoints.value.size)
        vm.onRemoveWaypointClick(1)
        // The pick-up and the destination stay, cleared.
        vm.onRemoveWaypointClick(0)
        assertEquals(Waypoint(), vm.waypoints.value[0])
        assertEquals(listOf("", "D", "", "C"), vm.waypoints.value.map { it.text })
    }
}

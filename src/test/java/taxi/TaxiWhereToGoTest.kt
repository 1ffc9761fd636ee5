/*
 * Tests the where-to-go search, both through PlaceSearchViewModel directly and through the
 * composed screen. The ViewModel takes the rider's published location as waypoint 0, the pick-up.
 * Text typed at index 1 brings suggestions nearest first, and clicking one sends the complete
 * route into the RideViewModel passed in, then navigates Back. Editing waypoints adds stops before
 * the destination, up to waypointLimits.maxCount. Removal drops a stop but only clears the pick-up
 * and the destination.
 */
package taxi

import android.location.Location
import android.os.Looper
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import app.places.ui.PlaceSearchViewModel
import app.places.ui.WaypointUiState
import app.ride.taxi.RideViewModel
import app.ui.compose.TaxiWhereToGoRouteScreen
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.robolectric.Robolectric
import tormevan.app.features.ComposeTree
import tormevan.app.features.SecondActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.NavigationCommand
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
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

    /**
     * Builds any Hilt ViewModel by its class name from the map the activity's factory uses, with
     * an empty SavedStateHandle.
     */
    private inline fun <reified T> built() = ViewModelComponent(FeatureFlagProvider(rule.component, SettingsStore(rule.component), null), SavedStateHandle())
        .hiltViewModelMap.getValue(T::class.java.name).get() as T

    private fun viewModel() = built<PlaceSearchViewModel>()

    /**
     * Each attempt first idles the main looper for 100 ms, so work posted there runs before done()
     * is checked. await returns the first non-null result.
     */
    private fun <T> awaitIdling(what: String, done: () -> T?): T = rule.await(what) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        done()
    }

    @Test
    fun theRouteStartsAtTheRidersPlaceAndTheDestinationIsFoundByName() {
        // With Unconfined, the published location is delivered at once, so the pick-up can be
        // filled from it.
        rule.component.locationObserver.coroutineScope = Dispatchers.Unconfined
        rule.component.locationObserver.publishLocation(Location("test").also { it.latitude = 52.5220; it.longitude = 13.4130 }, false)
        val vm = viewModel()
        // The created and resumed collections are started by hand on the ViewModel's own scope,
        // because no screen lifecycle runs here.
        vm.viewModelScope.launch { vm.collectCreated() }
        vm.viewModelScope.launch { vm.collectResumed() }
        assertEquals("Alexanderplatz", awaitIdling("the pick-up") { vm.waypointStates[0].place }.name)

        // Index 1 is the destination; typing there starts the place search.
        vm.onWaypointTextFieldValue(1, TextFieldValue("bahnhof"))
        val found = awaitIdling("the suggestions") { vm.waypoints.value.takeIf { it.isNotEmpty() } }
        // Nearest the rider first.
        assertEquals(listOf("Berlin Ostbahnhof", "Berlin Hauptbahnhof"), found.map { it.text })
        val ride = built<RideViewModel>()
        // Receiving the RideViewModel lets the choice be sent to it as the ride's request.
        vm.onSuggestionClick(1, ride)
        // The complete route is the ride's request, and the screen is left.
        val request = runBlocking { withTimeout(5000) { ride.requestRideFlow.first() } } as TaxiRequestRideArgs
        assertEquals(listOf("Alexanderplatz", "Berlin Hauptbahnhof"), request.places.map { it.name })
        // The next navigation step must be Back, leaving the where-to-go screen.
        assertEquals(NavigationCommand.Back, rule.nextStep())
        // Moving the cursor keeps the chosen place; changing the text drops it.
        vm.onWaypointTextFieldValue(1, TextFieldValue("Berlin Hauptbahnhof", TextRange(3)))
        assertEquals("Berlin Hauptbahnhof", vm.waypointStates[1].place!!.name)
        vm.onWaypointTextFieldValue(1, TextFieldValue("Berlin Hbf"))
        assertEquals(null, vm.waypointStates[1].place)
    }

    @Test
    fun stopsAreAddedBeforeTheDestinationReorderedAndRemoved() {
        val vm = viewModel()
        vm.onWaypointTextFieldValue(0, TextFieldValue("A"))
        vm.onWaypointTextFieldValue(1, TextFieldValue("D"))
        // Each added stop is inserted before the destination, so B lands at index 1 and C at index
        // 2.
        vm.onAddWaypointClick()
        vm.onWaypointTextFieldValue(1, TextFieldValue("B"))
        vm.onAddWaypointClick()
        vm.onWaypointTextFieldValue(2, TextFieldValue("C"))
        assertEquals(listOf("A", "B", "C", "D"), vm.waypointStates.map { it.text.text })
        // The last stop becomes the destination.
        vm.onMoveWaypoint(2, 3)
        assertEquals(listOf("A", "B", "D", "C"), vm.waypointStates.map { it.text.text })
        // The first add inserts an empty stop before C, giving A, B, D, "", C; the second add is
        // held at the limit.
        vm.onAddWaypointClick()
        vm.onAddWaypointClick()
        assertEquals(vm.waypointLimits.maxCount, vm.waypointStates.size)
        // Removing index 1 drops B, leaving A, D, "", C.
        vm.onRemoveWaypointClick(1)
        // The pick-up and the destination stay, cleared.
        vm.onRemoveWaypointClick(0)
        // The cleared pick-up equals a default WaypointUiState.
        assertEquals(WaypointUiState(), vm.waypointStates[0])
        assertEquals(listOf("", "D", "", "C"), vm.waypointStates.map { it.text.text })
    }

    @Test
    fun theWhereToGoRouteShowsThePickUpAndRequestsTheChosenDestination() {
        rule.component.locationObserver.coroutineScope = Dispatchers.Unconfined
        rule.component.locationObserver.publishLocation(Location("test").also { it.latitude = 52.5220; it.longitude = 13.4130 }, false)
        // A real activity with a NavHost holding only the where-to-go route, so the screen runs
        // composed.
        val activity = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        var ride: RideViewModel? = null
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, "taxiWhereToGoRoute/{argumentPlaceholder}") {
                composable("taxiWhereToGoRoute/{argumentPlaceholder}") { entry ->
                    TaxiWhereToGoRouteScreen(nav, entry)
                    // Taken from the same back-stack entry the screen receives, so the request the
                    // screen sends is visible here.
                    ride = hiltViewModel(entry)
                }
            }
        }
        val decor = activity.window.decorView
        fun fields() = ComposeTree.nodes(decor).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The first field shows Alexanderplatz once the published location has named the pick-up.
        ComposeTree.settle { fields().firstOrNull()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "Alexanderplatz" }
        fields()[1].config[SemanticsActions.SetText].action!!(AnnotatedString("bahnhof"))
        ComposeTree.settle { "Berlin Hauptbahnhof" in ComposeTree.texts(decor).joinToString() }
        ComposeTree.clickText(decor, "Berlin Hauptbahnhof")
        // The cast fails if the request sent is not TaxiRequestRideArgs, and withTimeout fails the
        // test if nothing arrives within 5000 ms.
        val request = runBlocking { withTimeout(5000) { ride!!.requestRideFlow.first() } } as TaxiRequestRideArgs
        assertEquals(listOf("Alexanderplatz", "Berlin Hauptbahnhof"), request.places.map { it.name })
    }
}

/*
 * Checks choosing a stop on the map: reverse geocoding the camera's point, showing its address and
 * confirming it. The ViewModelComponent is built from the rule's component and the screen
 * arguments. It supplies both ChoosePlaceOnMapState and RideViewModel, which are passed to the
 * composable. A second lookup with the backend stopped must leave no place.
 */
package taxi

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import app.map.choose.ChoosePlaceOnMapState
import app.payment2.TaxiChoosePlaceComposables
import app.ride.taxi.RideViewModel
import backend.ContainerBackend
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tormevan.app.features.ComposeTree
import tormevan.app.ui.screens.home.taxi.chooseonmap.TaxiChoosePlaceOnMapArgs
import tormevan.rider.data.taxi.Place

/** Choosing a stop on the map (renderChoosePlaceScreen over ChoosePlaceOnMapState, SwitchingProvider slot 77). */
@RunWith(RobolectricTestRunner::class)
class TaxiChoosePlaceTest {
    @get:Rule val rule = ContainerBackend()

    @Test
    fun thePlaceWhereTheCameraStopsIsNamedAndConfirmed() {
        // Index 1 chooses the second waypoint, which is null, so the screen starts with no place.
        val args = TaxiChoosePlaceOnMapArgs(1, listOf(Place("Alexanderplatz", 52.5219, 13.4132), null))
        val component = ViewModelComponent(FeatureFlagProvider(rule.component, SettingsStore(rule.component), null),
            rule.argsState(TaxiChoosePlaceOnMapArgs::class.java, args))
        // ViewModels are looked up by class name and created by the provider's get().
        val state = component.hiltViewModelMap.getValue(ChoosePlaceOnMapState::class.java.name).get() as ChoosePlaceOnMapState
        val ride = component.hiltViewModelMap.getValue(RideViewModel::class.java.name).get() as RideViewModel
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        var chosen: Place? = null
        // The callback records the place the screen confirms.
        activity.setContent { TaxiChoosePlaceComposables.renderChoosePlaceScreen(state, ride) { chosen = it } }
        val decor = activity.window.decorView
        ComposeTree.settle()
        // The destination has no place yet: nothing to confirm.
        assertEquals(false, state.canConfirm.value)
        // Asks for the place at a point; the result arrives later through state.place.
        state.choosePlaceOnMapReverseGeocode(LatLng(52.5251, 13.3694))
        // Waits until a place is set and returns it.
        val named = rule.await("the place") { state.place.value }
        // Confirming only after the address is shown makes sure the button acts on this place.
        ComposeTree.settle { named.address in ComposeTree.texts(decor) }
        ComposeTree.clickText(decor, "Confirm place")
        ComposeTree.settle { chosen != null }
        // The confirmed place is the one the lookup produced.
        assertEquals(named, chosen)
        // With no connection the place is searched in vain, and nothing is left to confirm.
        rule.backend.stop()
        // Looks up a different point, so an unchanged place could not pass.
        state.choosePlaceOnMapReverseGeocode(LatLng(52.5219, 13.4132))
        ComposeTree.settle { !state.isSearching.value }
        // A failed lookup clears the place instead of keeping the last one.
        assertEquals(null, state.place.value)
        // Takes the activity through its teardown so the composition and its observers are
        // released.
        screen.pause().stop().destroy()
    }
}

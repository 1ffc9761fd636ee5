/*
 * Tests the home map ViewModel against a backend replacement supplied by a JUnit rule. Each test
 * seeds or clears backend data, builds a fresh ViewModel, calls loadMap or the onboarding actions,
 * and then waits on the ViewModel's state through rule.await, because the results arrive
 * asynchronously. The first test checks that vehicles, types, stations, zones and parking points
 * reach the map and that a type filter narrows them. The second checks that a refused load routes
 * to the API error dialog. The third walks the onboarding to its end and checks that completion is
 * stored and not shown again.
 */
package app.map

import androidx.lifecycle.SavedStateHandle
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import app.sharing.map.OpenTutorial
import backend.ContainerBackend
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.prefs.PreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import onboarding.OnboardingStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sharing tab's map ViewModel (SwitchingProvider slot 27) as the activity's factory builds it, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class HomeMapViewModelTest {
    @get:Rule val rule = ContainerBackend()

    /**
     * Builds a new FeatureFlagProvider and SettingsStore on every call, so no ViewModel state
     * carries over between tests. The ViewModel is looked up by its class name; getValue throws if
     * the map has no entry for that name.
     */
    private fun viewModel() = ViewModelComponent(FeatureFlagProvider(rule.component, SettingsStore(rule.component), null), SavedStateHandle())
        .hiltViewModelMap.getValue(HomeViewModel::class.java.name).get() as HomeViewModel

    @Test
    fun theFleetsVehiclesStationsAndZonesReachTheMapAndATypeFilterNarrowsThem() {
        // A bike docked at the Central Station.
        rule.backend.vehicles.add(mutableMapOf("id" to 5, "name" to "Bike 202", "coordinates" to mapOf("latitude" to 52.5251, "longitude" to 13.3694),
            "typeId" to 2, "vehicleType" to "bike", "fleetId" to 1, "stationId" to 1))
        val vm = viewModel()
        vm.loadMap()
        // The seeded bike with id 5 is docked at station 1. It does not appear in this list, which
        // keeps ids 1, 2 and 3; it shows up only among the station vehicles and as the single
        // docked vehicle at Central Station.
        assertEquals(listOf(1, 2, 3), rule.await("the vehicles") { vm.vehicles.value }.map { it.id })
        assertEquals(listOf("scooter", "bike"), vm.vehicleTypes.value)
        assertEquals(listOf(5), vm.stationVehicles.value!!.map { it.id })
        assertEquals(listOf("Central Station" to 1), vm.stationMarkers.value.map { (station, docked) -> station.name to docked })
        // The pedestrian area (scooters) and Museum Island (no types, always open) of fleet 1.
        assertTrue(vm.zones.value!!.map { it.zone.id }.containsAll(listOf(2, 3)))
        // The map receives three parking points.
        assertEquals(3, vm.parkingPoints.value!!.size)

        vm.onVehicleItemClickInFilter("bike", true)
        // takeIf yields null until the list has shrunk to exactly one vehicle, so the wait lasts
        // until the asynchronous filtering has been applied.
        assertEquals(listOf(3), rule.await("bikes only") { vm.vehicles.value!!.takeIf { it.size == 1 } }.map { it.id })
        // With bikes selected, the scooter-only zone 2 drops out, while zone 3, which has no
        // types, stays.
        assertEquals(listOf(3), vm.zones.value!!.map { it.zone.id }.filter { it in listOf(2, 3) })
        vm.onClearAllSelectedVehicleTypes()
        // Clearing the selection brings back all three vehicles.
        rule.await("every type again") { vm.vehicles.value!!.size == 3 }
    }

    @Test
    fun aRefusedLoadOpensTheApiErrorDialogAndStopsLoading() {
        // The rider's fleet is no longer one they belong to: its zones are refused.
        rule.backend.joinedFleets.clear()
        val vm = viewModel()
        vm.loadMap()
        // The route must carry the backend's refusal message as well as the error dialog's prefix.
        assertTrue(rule.nextRoute().let { it.startsWith("apiErrorRoute/") && "not a member of that fleet" in it })
        assertEquals(false, vm.isLoading.value)
        // The failed load leaves the vehicle list null rather than empty.
        assertNull(vm.vehicles.value)
    }

    @Test
    fun theOnboardingStepsOpenTheTutorialAndEndForGood() {
        val vm = viewModel()
        val context = rule.component.contextModule.context
        // A fresh ViewModel starts the onboarding at FindVehicle.
        assertEquals(OnboardingStep.FindVehicle, rule.await("the first step") { vm.onboardingStep.value })
        runBlocking {
            vm.onOnboardingAction(OnboardingStep.FindVehicle, context)
            vm.onOnboardingAction(OnboardingStep.ScanToRide, context)
            // events.first suspends until an event arrives; after the two actions in this order,
            // that event is OpenTutorial.
            assertTrue(vm.events.first() is OpenTutorial)
        }
        assertEquals(OnboardingStep.Completed, vm.onboardingStep.value)
        // Once completed it is kept, so the onboarding is not shown again.
        vm.onOnboardingStepChange(OnboardingStep.Completed)
        val preferences = rule.provided<PreferenceStore>(rule.component.preferenceStoreProvider)
        // The flag is read straight from the preference store, so the test waits until the
        // completion has actually been persisted.
        rule.await("saved") { runBlocking { preferences.data.first()[booleanPreferencesKey("sharing_onboarding_done")] } }
        runBlocking { vm.onOnboardingAction(OnboardingStep.Completed, context) }
        // An action on the Completed step clears the step to null.
        assertNull(vm.onboardingStep.value)
    }
}

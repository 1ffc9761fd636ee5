/*
 * Tests SharingViewModel against the backend replacement: vehicle markers and the type filter,
 * which zones count as open at a fixed clock, and starting a ride. viewModel() builds the model
 * from the component's singletons and takes a replaceable ZoneRepository so a test can fix the
 * time. awaitValue reads a value and pumps the main looper until a predicate holds or ten seconds
 * pass. It then returns the last read value and leaves the assertion to the caller.
 */
package app.sharing.map

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import app.di2.DependencyFactory
import backend.ContainerBackend
import java.time.Clock
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.rider.nav.FlowCollector
import tormevan.app.features.RiderApplication
import tormevan.core.data.map.Area
import tormevan.rider.database.RiderAppDatabase
import tormevan.rider.database.zone.ZoneEntity
import vehicle.AddressService
import zone.ZoneRepository

@RunWith(RobolectricTestRunner::class)
class SharingViewModelTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val backend get() = rule.backend
    private val component = (RuntimeEnvironment.getApplication() as RiderApplication).component

    /** Built with what SwitchingProvider's case 69 hands it, from the container's singletons. */
    private fun viewModel(clock: ZoneRepository = component.zoneRepository): SharingViewModel {
        // One AddressService instance is passed for two constructor parameters.
        val vehicles = DependencyFactory(component, 2, 0).get() as AddressService
        return SharingViewModel(
            component.locationObserver, vehicles, vehicles, component.appNavigatorProvider.get() as navigation.AppNavigator,
            component.dispatcherProvider, FlowCollector(),
            component.fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository, component.sessionStore,
            component.zonesRepository.locationStore, (component.databaseProvider.get() as RiderAppDatabase).zoneDao(),
            component.apiClient, component.apiClient, clock, component.configFetcher, SavedStateHandle(),
            component.zonesRepository,
        )
    }

    private fun <T> awaitValue(read: () -> T, until: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until(read()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun theFleetsVehiclesReachTheMapAndTheTypeFilterNarrowsThem() {
        val viewModel = viewModel()
        // Keeps both flows collected while their .value is polled, until job.cancel() at the end
        // of the test.
        val job = CoroutineScope(Dispatchers.Main).launch {
            launch { viewModel.mapMarkers.collect {} }
            viewModel.vehicleTypes.collect {}
        }
        // Waits for the first non-empty list, so an initial empty value is not mistaken for the
        // result.
        assertEquals(listOf(1, 2, 3), awaitValue({ viewModel.mapMarkers.value.map { it.id } }) { it.isNotEmpty() })
        assertEquals(listOf("scooter", "bike"), awaitValue({ viewModel.vehicleTypes.value }) { it.isNotEmpty() })

        viewModel.selectedVehicleTypes.value = listOf("bike")
        // Selecting only bike should leave vehicle 3, so the wait ends once exactly one marker
        // remains.
        assertEquals(listOf(3), awaitValue({ viewModel.mapMarkers.value.map { it.id } }) { it.size == 1 })
        job.cancel()
    }

    private fun zone(id: Int, vararg hours: List<Int>) =
        ZoneEntity("ParkZone-$id", id, "ParkZone", Area(), 0, workHours = hours.toList(), timezone = "Europe/Berlin")

    @Test
    fun onlyZonesOpenNowAreShownAndTheNextOpeningOrClosingIsScheduled() {
        // Wednesday 10:00 in Berlin.
        val now = ZonedDateTime.parse("2026-12-16T10:00:00+01:00[Europe/Berlin]").toInstant()
        // A fixed UTC clock at the parsed instant makes filterOpenZones decide against that moment
        // instead of the real time.
        val viewModel = viewModel(ZoneRepository(Clock.fixed(now, ZoneOffset.UTC)))
        val day = 86400
        // 2 * day + 6 * 3600 = 194400 and 2 * day + 22 * 3600 = 252000 seconds, which is Wednesday
        // 06:00 to 22:00 counted from Monday 00:00.
        val wednesdayDaytime = zone(1, listOf(2 * day + 6 * 3600, 2 * day + 22 * 3600))
        // 0 to 86400 covers Monday only, so this zone is closed at the test's moment and dropped.
        val mondayOnly = zone(2, listOf(0, day))
        val alwaysOpen = zone(3)
        // The scheduled check is compared as this elapsedRealtime plus 12 * 3600 * 1000 = 43200000
        // ms.
        val before = SystemClock.elapsedRealtime()
        val open = runBlocking { viewModel.filterOpenZones(listOf(wednesdayDaytime, mondayOnly, alwaysOpen)) }
        assertEquals(listOf(1, 3), open.map { it.id })
        // The first change is Wednesday's closing at 22:00, twelve hours on.
        assertEquals(before + 12 * 3600 * 1000L, viewModel.nextZoneCheck.tryReceive().getOrThrow())
    }

    /** The unlock that the start sheet asks for: the ride starts on the chosen vehicle; a taken one is refused and the start dropped. */
    @Test
    fun aRideStartsOnTheChosenVehicleAndATakenOneIsRefused() {
        backend.wallet["balance"] = 10.0
        val viewModel = viewModel()
        // startRide sets startRideLoader, and the test runs the request by calling reload() on it.
        viewModel.startRide(listOf("1"), null)
        val started = runBlocking { viewModel.startRideLoader.value!!.reload() }
        assertEquals(1, (started as tormevan.rider.data.vehicle.RideResponse).ride?.vehicle?.id)
        assertEquals(listOf("1"), viewModel.selectedVehicleIds.value)
        // The started vehicle is marked unavailable in the backend, which is why the second start
        // is refused.
        assertEquals(false, backend.vehicles.first { it["id"] == 1 }["available"])

        viewModel.startRide(listOf("1"), null)
        val refused = runCatching { runBlocking { viewModel.startRideLoader.value!!.reload() } }.exceptionOrNull()
        // The backend answers 409 for the taken vehicle, and the loader is cleared after the
        // failure.
        assertEquals(409, (refused as retrofit2.HttpException).code())
        assertEquals(null, viewModel.startRideLoader.value)
    }
}

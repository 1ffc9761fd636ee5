/*
 * Runs the zone download against a local RiderBackend, using the app component's zones repository.
 * The actions run in order: collect args, fetch, clear, then save. The test then reads the stored
 * zones back and checks their fields. A second download must replace the rows, and a final clear
 * must empty the table.
 */
package zones

import backend.RiderBackend
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rest.RestClientBuilder
import tormevan.app.features.RiderApplication

@RunWith(RobolectricTestRunner::class)
class ZonesActionsTest {
    /**
     * Publishes the backend's URL for RestClientBuilder before the component's clients are built,
     * and clears it in stop().
     */
    private val backend = RiderBackend().start(0).also { System.setProperty(RestClientBuilder.BACKEND_SETTING, it.url()) }

    @After
    fun stop() {
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        backend.stop()
    }

    /** The download as RouteLoader chains it: read the fleet, fetch, clear, save; the map reads them back. */
    @Test
    fun zonesAreFetchedStoredAndReadBack() = runBlocking(Dispatchers.IO) {
        val repository = (RuntimeEnvironment.getApplication() as RiderApplication).component.zonesRepository
        // LocationCollectAction and SaveZonesAction share this holder. Collecting must run first,
        // since it puts the ZonesFetcherArgs that are read back here and by the save.
        val holder = Ref.ObjectRef<Any?>()
        LocationCollectAction(holder, repository)()
        val args = holder.element as ZonesFetcherArgs
        // Fetches with the collected args, but with userFleetId set to 1.
        val zones = FetchZonesAction({ args.copy(userFleetId = 1) }, repository)()
        ClearZonesAction(repository)()
        SaveZonesAction(repository, holder)(zones)

        val stored = repository.zoneDao.observeZones().first()
        // Each primary key is the zone type and the id joined by a hyphen, in the stored order.
        assertEquals(listOf("ParkZone-1", "SpeedLimitZone-2", "NoParkZone-3"), stored.map { it.primaryKey })
        val park = stored.first()
        assertEquals(7, park.workHours.size)
        assertEquals("bike", park.parkingLimits!!.single().vehicleType)
        assertTrue(park.areaSquareMeters > 1_000_000)
        assertEquals(5, park.area.points().size)

        // A second download replaces the rows instead of adding to them.
        SaveZonesAction(repository, holder)(FetchZonesAction({ args.copy(userFleetId = 1) }, repository)())
        // zones(null) returns every row: still three after the second download, not six.
        assertEquals(3, repository.zoneDao.zones(null).size)
        ClearZonesAction(repository)()
        assertEquals(emptyList<Any>(), repository.zoneDao.zones(null))
    }
}

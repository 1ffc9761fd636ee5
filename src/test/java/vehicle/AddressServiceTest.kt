/*
 * Starts RiderBackend on a free port and publishes its URL through a system property that
 * RestClientBuilder reads. Each test gets its own backend and clears the property afterwards. The
 * test fetches vehicles through AddressService while the backend runs, then again after it stops.
 * After the stop the call must throw IOException without calling back, isOnline turns false, and
 * the cached list still holds the last vehicles.
 */
package vehicle

import app.di2.DependencyFactory
import backend.RiderBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rest.RestClientBuilder
import tormevan.app.features.RiderApplication
import tormevan.rider.data.vehicle.SharingVehicle
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class AddressServiceTest {
    /**
     * The property is set in the field initializer, so it is in place before the test body asks
     * the component for the service.
     */
    private val backend = RiderBackend().start(0).also { System.setProperty(RestClientBuilder.BACKEND_SETTING, it.url()) }

    @After
    fun stop() {
        // Cleared so that later tests never reach this backend once it has stopped.
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        backend.stop()
    }

    @Test
    fun loadedVehiclesAreHandedOnAndKeptForWhenTheBackendCannotBeReached() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as RiderApplication).component
        val service = DependencyFactory(component, 2, 0).get() as AddressService
        var handed: List<SharingVehicle> = emptyList()
        service.fetchVehicles { handed = it }
        assertEquals(listOf(1, 2, 3), handed.map { it.id })
        assertTrue(service.isOnline())

        backend.stop()
        try {
            // fail() throws an AssertionError rather than an IOException, so a call to this
            // callback is not swallowed by the catch below.
            service.fetchVehicles { fail("nothing was loaded") }
            fail("the backend is stopped")
        } catch (expected: IOException) {
        }
        assertFalse(service.isOnline())
        assertEquals(handed, service.cachedVehicles())
    }
}

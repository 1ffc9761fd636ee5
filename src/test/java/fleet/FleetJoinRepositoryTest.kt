/*
 * Starts the backend replacement and points the app at it through a system property before the
 * repository is built. The repository is then taken from the application's component, so it talks
 * to that backend.
 */
package fleet

import backend.RiderBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rest.RestClientBuilder
import tormevan.app.data.user.JoinPrivateFleetResponseError
import tormevan.app.data.user.JoinPrivateFleetResponseSuccess
import tormevan.app.features.RiderApplication

@RunWith(RobolectricTestRunner::class)
class FleetJoinRepositoryTest {
    /**
     * Set while the field initialises, before any test reads the repository.
     */
    private val backend = RiderBackend().start(0).also { System.setProperty(RestClientBuilder.BACKEND_SETTING, it.url()) }
    private val repository
        get() = (RuntimeEnvironment.getApplication() as RiderApplication).component.fleetJoinRepositoryProvider.get() as FleetJoinRepository

    @After
    fun stop() {
        // Cleared so later tests don't reach this backend's address.
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        backend.stop()
    }

    @Test
    fun aKnownCodeJoinsItsFleetAndARefusedOneGivesTheBackendsMessage() = runBlocking {
        val joined = repository.joinPrivateFleet("campus2") as JoinPrivateFleetResponseSuccess
        // Fleet 1 was already listed, so joining campus2 yields both ids.
        assertEquals(listOf(1, 2), joined.data!!.map { it.id })
        assertEquals(true, backend.joinedFleets.contains(2))
        // A refused code comes back as an error value carrying the backend's message, not as an
        // exception.
        assertEquals(JoinPrivateFleetResponseError("no fleet has that code"), repository.joinPrivateFleet("NOPE"))
    }
}

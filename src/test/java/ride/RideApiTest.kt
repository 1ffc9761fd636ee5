/*
 * Drives the backend replacement through Retrofit APIs from Backends, with no UI. One test follows
 * a scooter from reservation through ride, charge, parking, loyalty points, rating and history.
 * Another checks that parking places are sorted by distance from the last sent position. The last
 * checks the HTTP status of each refused call.
 */
package ride

import backend.Backends
import backend.refusal
import history.HistoryApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import rewards.RewardApi
import billing.BillingApi
import vehicle.VehicleApi

class RideApiTest {
    /**
     * Closed after every test in stop.
     */
    private val backends = Backends()
    private val vehicles = backends.api(VehicleApi::class.java)
    private val rides = backends.api(RideApi::class.java)
    private val history = backends.api(HistoryApi::class.java)

    @After
    fun stop() = backends.close()

    @Test
    fun reservedVehicleIsRiddenChargedAndThenInTheHistory() = runBlocking {
        backends.backend.wallet["balance"] = 20.0
        val scooter = vehicles.vehicles(1).vehicles.first { it.id == 1 }
        assertTrue(scooter.available)
        assertEquals(1, vehicles.reserve(1).vehicle?.id)
        assertTrue(vehicles.reservation().vehicle!!.reserved)
        assertFalse(vehicles.vehicles(1).vehicles.first { it.id == 1 }.available)
        // A second reservation while vehicle 1 is reserved is a conflict.
        assertEquals(409, refusal { vehicles.reserve(2) })

        val started = rides.startRide(1, null, null).ride!!
        // Starting the ride uses up the reservation.
        assertFalse(vehicles.reservation().reserved)
        assertEquals(listOf(started.id), rides.currentRide().rideIds)
        val ended = rides.endRide(52.53, 13.41, emptyList())
        assertEquals(0, rides.currentRide().ongoingRides)
        // Unlock 1.00 plus one started minute at 0.25, from a balance of 20.00.
        assertEquals(1.25, ended.price!!, 0.001)
        assertEquals(18.75, ended.remainingBalance!!, 0.001)
        // The wallet read through BillingApi agrees with the balance reported at the end of the
        // ride.
        assertEquals(18.75, backends.api(BillingApi::class.java).wallet().balance, 0.001)
        val parked = vehicles.vehicles(1).vehicles.first { it.id == 1 }
        assertTrue(parked.available)
        // The vehicle is parked at the coordinates given to endRide.
        assertEquals(52.53, parked.coordinates.latitude, 0.0)
        assertEquals(10, backends.api(RewardApi::class.java).loyalty().data.points)

        // The rating is returned right away and shows again in the ride's details.
        assertEquals(4, rides.rateRide(started.id, 4, "smooth").rating)
        val page = history.rideHistory(1, 20)
        assertEquals(listOf(started.id), page.rides.map { it.id })
        // A single ride fits on the first page of 20.
        assertFalse(page.hasMore)
        assertEquals(4, history.rideDetails(started.id).rating)
    }

    @Test
    fun parkingPlacesNearestTheLastReportedPositionComeFirst() = runBlocking {
        backends.api(repository.RiderApi::class.java).sendLocation(repository.RiderPosition(52.5145, 13.3520, 5f, 0L))
        // After the position is sent, place 3 comes before place 2.
        assertEquals(listOf(3, 2), vehicles.parkingPlaces(2).places.map { it.id })
    }

    @Test
    fun refusesWhatTheRulesForbid() = runBlocking {
        // Ending a ride when none is going on is a conflict.
        assertEquals(409, refusal { rides.endRide(null, null, emptyList()) })
        assertEquals(404, refusal { rides.rateRide(99, 5, null) })
        assertEquals(403, refusal { rides.startRide(4, null, null) }) // fleet not joined
        backends.backend.wallet["balance"] = 0.5
        // With 0.50 left, the start is refused as payment required; with 5.00 it goes through.
        assertEquals(402, refusal { rides.startRide(1, null, null) })
        backends.backend.wallet["balance"] = 5.0
        rides.startRide(3, null, null)
        // Reserving is refused while a ride is going on.
        assertEquals(409, refusal { vehicles.reserve(1) })
        rides.endRide(null, null, emptyList())
        // A rating of 6 is refused as a bad request.
        assertEquals(400, refusal { rides.rateRide(1, 6, null) })
        assertEquals(404, refusal { history.rideDetails(2) })
    }
}

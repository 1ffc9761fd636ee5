/*
 * Calls TaxiService directly through the Backends harness, with no screen involved, and checks the
 * backend's answers and refusal codes. JUnit builds a fresh instance for each test, so each test
 * gets its own Backends, which stop closes. The operator moves a ride on with advance: one call
 * takes a requested ride to accepted, and three more take it to ended. refusal turns a failing
 * call into its HTTP status, so each rule is asserted by its number: 400, 402, 404, 409 or 422.
 */
package taxi

import app.taxi.network.TaxiService
import backend.Backends
import backend.TaxiEndpoints
import backend.taxi
import backend.refusal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiClassesBody
import tormevan.rider.data.taxi.TaxiGetStatusBody
import tormevan.rider.data.taxi.TaxiRideStatus
import tormevan.rider.data.taxi.TaxiVehiclesBody

/** Answers carry the arrival time on Android's clock, so these run on Robolectric. */
@RunWith(RobolectricTestRunner::class)
class TaxiServiceTest {
    private val backends = Backends()
    /**
     * A TaxiService client bound to this harness's backend.
     */
    private val taxi = backends.api(TaxiService::class.java)
    /**
     * A getter, so the operator is taken from the current backend on each use.
     */
    private val operator get() = backends.backend.taxi()
    /**
     * Three fixed places used as pick-up, stop and destination. The distances between them drive
     * the price comparisons below.
     */
    private val alexanderplatz = Place("Alexanderplatz", 52.5219, 13.4132, "Alexanderplatz 1")
    private val gate = Place("Brandenburger Tor", 52.5163, 13.3777, "Pariser Platz")
    private val station = Place("Hauptbahnhof", 52.5251, 13.3694, "Europaplatz 1")

    @After
    fun stop() = backends.close()

    @Test
    fun requestedRideGetsADriverIsFollowedToItsEndChargedAndRated() = runBlocking {
        // The wallet pays here, because requestRide below is given no card.
        backends.backend.wallet["balance"] = 50.0
        // TaxiVehiclesBody takes longitude first, then latitude, the reverse of Place.
        assertTrue(taxi.fetchVehicles(TaxiVehiclesBody(13.4132, 52.5219)).vehicles.isNotEmpty())
        val offer = taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz, gate), null, null, null))
        val economy = offer.classes.first { it.name == "Economy" }
        // priceValue is numeric, so the classes are compared by amount rather than by their price
        // text.
        assertTrue(economy.priceValue < offer.classes.first { it.name == "Comfort" }.priceValue)

        // The arguments after the token are date, time, card and comment. Nulls for the first
        // three mean now, paid from the wallet.
        val requested = taxi.requestRide(economy.token, null, null, null, "at the fountain")
        assertFalse(requested.scheduled)
        // fetchRide with a null id returns the rider's current ride.
        assertEquals(TaxiRideStatus.RideRequested, taxi.fetchRide(null, false).ride!!.status)
        // TaxiGetStatusBody takes latitude and then longitude, here a point near the pick-up.
        assertTrue(taxi.fetchRideStatus(TaxiGetStatusBody(52.52, 13.41)).shouldOpen)

        operator.advance(requested.rideId)
        val accepted = taxi.fetchRide(requested.rideId, true)
        assertEquals(TaxiRideStatus.RideAccepted, accepted.ride!!.status)
        assertEquals("Anna", accepted.ride!!.details!!.driverName)
        // The route has two points, one for each requested place.
        assertEquals(2, accepted.ride!!.route!!.size)
        // Three more advances take the ride from accepted to ended.
        operator.advance(requested.rideId)
        operator.advance(requested.rideId)
        operator.advance(requested.rideId)
        val ended = taxi.fetchRide(requested.rideId, false).ride!!
        assertEquals(TaxiRideStatus.RideEnded, ended.status)
        // Ending the ride charges the wallet: the balance must be 50.0 minus economy.priceValue,
        // within 0.001.
        assertEquals(50.0 - economy.priceValue, backends.backend.wallet["balance"] as Double, 0.001)
        // Once the ride has ended, there is no current ride any more.
        assertNull(taxi.fetchRide(null, false).ride)
        assertEquals(5, taxi.rateRide(requested.rideId, 5, "kind").rating)
        // Once ended, it can no longer be cancelled.
        assertEquals(409, refusal { taxi.cancelRide(requested.rideId) })
    }

    @Test
    fun priceGrowsWithTheRouteAndStopsAreTakenInOrder() = runBlocking {
        // The same start and end, first direct, then through the gate, then with the stop order
        // swapped.
        val direct = taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz, station), null, null, null))
        val viaGate = taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz, gate, station), null, null, null))
        val back = taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz, station, gate), null, null, null))
        assertTrue(viaGate.distanceKm > direct.distanceKm)
        assertTrue(back.distanceKm > viaGate.distanceKm)
        // Index 2 compares the same class position in both offers; >= also accepts equal prices.
        assertTrue(back.classes[2].priceValue >= viaGate.classes[2].priceValue)
        // The route drawn passes the stops in their order.
        assertEquals(listOf(alexanderplatz, gate, station).map { listOf(it.latitude, it.longitude) }, viaGate.route)
        // A single place is not a route, so the request is refused with 400.
        assertEquals(400, refusal { taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz), null, null, null)) })
        // A destination in Munich is refused with 422.
        assertEquals(422, refusal { taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz, Place("Munich", 48.1, 11.6)), null, null, null)) })
    }

    @Test
    fun scheduledRidesAreKeptAndCancelledAndThePastIsRefused() = runBlocking {
        // One day ahead, so the booking time lies in the future.
        val at = LocalDateTime.now().plusDays(1)
        val date = at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val offer = taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz, gate), date, "09:30", null))
        // card-1 pays, so no wallet balance is needed.
        val booked = taxi.requestRide(offer.classes[0].token, date, "09:30", "card-1", null)
        assertTrue(booked.scheduled)
        assertEquals(listOf(booked.rideId), taxi.fetchScheduledRides().rides.map { it.id })
        // cancelRide refuses a scheduled ride with 409; only cancelScheduledRide removes it.
        assertEquals(409, refusal { taxi.cancelRide(booked.rideId) })
        taxi.cancelScheduledRide(booked.rideId)
        assertTrue(taxi.fetchScheduledRides().rides.isEmpty())
        // A second cancellation of the same booking gives 404.
        assertEquals(404, refusal { taxi.cancelScheduledRide(booked.rideId) })

        val yesterday = LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // A date in the past is refused with 422, and a date without a time with 400.
        assertEquals(422, refusal { taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz, gate), yesterday, "09:30", null)) })
        assertEquals(400, refusal { taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz, gate), date, null, null)) })
    }

    @Test
    fun requestsAreRefusedAsTheRulesSay() = runBlocking {
        val offer = taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz, gate), null, null, null))
        // No card and an unfunded wallet give 402.
        assertEquals(402, refusal { taxi.requestRide(offer.classes[0].token, null, null, null, null) })
        val ride = taxi.requestRide(offer.classes[0].token, null, null, "card-1", null)
        // Booking again with the same token after it was used gives 404.
        assertEquals(404, refusal { taxi.requestRide(offer.classes[0].token, null, null, "card-1", null) })
        val again = taxi.fetchClasses(TaxiClassesBody(listOf(alexanderplatz, gate), null, null, null))
        // A fresh token still conflicts with the ride already running, so the backend answers 409.
        assertEquals(409, refusal { taxi.requestRide(again.classes[1].token, null, null, "card-1", null) })
        taxi.cancelRide(ride.rideId)
        assertEquals(TaxiRideStatus.RideCancelled, taxi.fetchRide(ride.rideId, false).ride!!.status)
        // Availability is false at a point near Munich.
        assertFalse(taxi.fetchRideStatus(TaxiGetStatusBody(48.1, 11.6)).isAvailable)
    }

    @Test
    fun placesAreFoundByNameNearestFirstAndPointsNamed() = runBlocking {
        // The query comes first, then longitude and latitude. The suggestions are ordered nearest
        // to that point first.
        val found = taxi.fetchPlaceSuggestions("bahnhof", 13.43, 52.51)
        assertEquals(listOf("Berlin Ostbahnhof", "Berlin Hauptbahnhof"), found.suggestions.map { it.name })
        // reverseGeocode also takes longitude first.
        assertEquals("Alexanderplatz", taxi.reverseGeocode(13.4135, 52.5220).place!!.name)
        assertEquals("City Taxi", taxi.fetchDriverInfo(tormevan.rider.data.taxi.NorriRiaInfoBody(1)).title)
    }
}

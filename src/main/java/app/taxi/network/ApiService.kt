package app.taxi.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import tormevan.rider.data.taxi.NorriRiaInfoBody
import tormevan.rider.data.taxi.NorriRiaInfoResponse
import tormevan.rider.data.taxi.TaxiRideResponseSuccess
import tormevan.rider.data.taxi.TaxiScheduledRidesResponse
import tormevan.rider.data.taxi.TaxiVehiclesBody
import polling.Poller

/**
 * The taxi service's client for the screens: [service] is the REST interface; the refresher
 * asks the screens' taxi data (the current ride, the scheduled rides) to be read again.
 */
class ApiService(@JvmField val service: TaxiService) {
    class Refresher {
        private val requests = MutableStateFlow(0)
        val refreshes = requests.asStateFlow()

        fun refresh() {
            requests.value++
        }
    }

    @JvmField val refresher = Refresher()

    suspend fun fetchNorriRiaInfo(fleetId: Int): NorriRiaInfoResponse = service.fetchDriverInfo(NorriRiaInfoBody(fleetId))

    /** Asks for the taxi data again (after a failed read, say). */
    fun tryAgain() = refresher.refresh()

    /** The scheduled rides, read again on each refresh. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun scheduledRides(): Flow<TaxiScheduledRidesResponse> = refresher.refreshes.mapLatest { service.fetchScheduledRides() }

    /** Cancels a booked ride; the scheduled rides are then read again. */
    suspend fun cancelScheduledRide(rideId: Int) = service.cancelScheduledRide(rideId).also { refresher.refresh() }

    /** Cancels a requested or running ride. */
    suspend fun cancelRide(rideId: Int) {
        service.cancelRide(rideId)
        refresher.refresh()
    }

    /** The ride last followed by [ridePoller]. */
    @Volatile var lastRideId: Int? = null

    /** The pick-up of the ride last followed (longitude first), for the taxis around it. */
    @Volatile var position: TaxiVehiclesBody? = null

    /** The last answer about the ride followed (its search note, say), for the taxi tab's steps. */
    val rideAnswer = MutableStateFlow<TaxiRideResponseSuccess?>(null)

    /** Follows the ride [rideId] names (null: the running one); an answer's refresh time sets the next poll. */
    fun ridePoller(rideId: () -> Int?): Poller {
        lateinit var poller: Poller
        poller = Poller {
            val answer = service.fetchRide(rideId(), true)
            rideAnswer.value = answer
            answer.refreshInSeconds?.let { poller.intervalMillis = it * 1000 }
            answer.ride?.also { ride ->
                lastRideId = ride.id
                ride.places.firstOrNull()?.let { position = TaxiVehiclesBody(it.place.longitude, it.place.latitude) }
            }
        }
        return poller
    }

    /** The taxis around [position] (none while it is unknown). */
    fun vehiclesPoller(): Poller = Poller { position?.let { service.fetchVehicles(it) } }
}

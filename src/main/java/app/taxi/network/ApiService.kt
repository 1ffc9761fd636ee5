package app.taxi.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import tormevan.rider.data.taxi.NorriRiaInfoBody
import tormevan.rider.data.taxi.NorriRiaInfoResponse
import tormevan.rider.data.taxi.TaxiScheduledRidesResponse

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
}
